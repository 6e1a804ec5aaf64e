package com;

/**
 * Enum values that files keep as their 1-based int: ordinal gives the 0-based position.
 */
public class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
