/*
 * Holds two constant index arrays: 0 through 5, and the subset 0, 1, 2, 5.
 */
package com;

public class IndexTables {
    public static final int[] sparseIndices = {0, 1, 2, 5};
    public static final int[] fullIndices = {0, 1, 2, 3, 4, 5};
}
