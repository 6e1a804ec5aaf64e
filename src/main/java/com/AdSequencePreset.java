package com;

/**
 * Index lists into the waterfall's 125 units, ascending: eight entries spread from 0 to 124.
 */
public enum AdSequencePreset {
    DEFAULT(new int[]{0, 18, 35, 53, 71, 89, 106, 124});

    public final int[] indices;

    AdSequencePreset(int[] indices) {
        this.indices = indices;
    }
}
