/*
 * Immutable description of an ellipse shape: name, animated size and centre position, and hidden
 * and reversed flags.
 */
package com;

import android.graphics.PointF;

/**
 * An ellipse: its size and centre.
 */
public class ShapeContentData {
    public final String name;
    public final KeyframeProvider<PointF, PointF> size;
    public final KeyframeProvider<PointF, PointF> position;
    public final boolean hidden;
    public final boolean reversed;

    /**
     * Parameter order differs from field order: position comes before size and reversed before
     * hidden, and swapped arguments still compile.
     */
    public ShapeContentData(String name, KeyframeProvider<PointF, PointF> position, KeyframeProvider<PointF, PointF> size,
                            boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }
}
