package com;

/**
 * A mask: its animated shape and opacity.
 */
public class KeyframeData {
    public final PathKeyframeAnimation maskPath;
    public final IntegerKeyframeAnimation2 opacity;

    public KeyframeData(PathKeyframeAnimation maskPath, IntegerKeyframeAnimation2 opacity) {
        this.maskPath = maskPath;
        this.opacity = opacity;
    }
}
