package com;

/**
 * Turns a 1-based type number into its 0-based index.
 */
public class ListTypeHelper {
    public static int toIndex(int type) {
        return type - 1;
    }
}
