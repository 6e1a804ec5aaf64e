package com;

/** Colors, one per point: the first {@link #size} entries of {@link #values} count. */
public class ColorList {
    public int[] values;
    public int size;
}
