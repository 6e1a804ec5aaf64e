/*
 * Holds the five animated values of a drop shadow, each as its own keyframe animation so the
 * shadow can change over time; the colour animates as an int, the other four as floats, and the
 * object only bundles them.
 */
package com;

/**
 * A drop shadow: colour, opacity (0-100), angle (degrees), distance and blur radius.
 */
public class ShadowProperties {
    public final IntegerKeyframeAnimation color;
    public final FloatKeyframeAnimation2 opacity;
    public final FloatKeyframeAnimation2 angle;
    public final FloatKeyframeAnimation2 distance;
    public final FloatKeyframeAnimation2 blur;

    public ShadowProperties(IntegerKeyframeAnimation color, FloatKeyframeAnimation2 opacity, FloatKeyframeAnimation2 angle,
                            FloatKeyframeAnimation2 distance, FloatKeyframeAnimation2 blur) {
        this.color = color;
        this.opacity = opacity;
        this.angle = angle;
        this.distance = distance;
        this.blur = blur;
    }
}
