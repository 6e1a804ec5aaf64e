package com;

/**
 * A horizontal and a vertical scale factor; 1 means unscaled.
 */
public class ScaleValue {
    public float scaleX;
    public float scaleY;

    public ScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleValue() {
        this(1f, 1f);
    }
}
