/*
 * An immutable description of a star or polygon. Each geometric property is held as an animation
 * rather than a fixed number, so one instance describes the shape across time.
 */
package com;

import android.graphics.PointF;

/**
 * A star (type 1) or polygon (type 2). Stars also have an inner radius and roundness.
 */
public class PolystarShapeData {
    public final String name;
    public final int type;
    public final FloatKeyframeAnimation2 points;
    /**
     * Position is a provider of PointF values rather than a float animation, because it moves in
     * two dimensions.
     */
    public final KeyframeProvider<PointF, PointF> position;
    public final FloatKeyframeAnimation2 rotation;
    public final FloatKeyframeAnimation2 innerRadius;
    public final FloatKeyframeAnimation2 outerRadius;
    public final FloatKeyframeAnimation2 innerRoundness;
    public final FloatKeyframeAnimation2 outerRoundness;
    /**
     * Unlike the animated properties, hidden and reversed are fixed flags that hold for the whole
     * lifetime of the shape.
     */
    public final boolean hidden;
    public final boolean reversed;

    public PolystarShapeData(String name, int type, FloatKeyframeAnimation2 points, KeyframeProvider<PointF, PointF> position,
                             FloatKeyframeAnimation2 rotation, FloatKeyframeAnimation2 innerRadius,
                             FloatKeyframeAnimation2 outerRadius, FloatKeyframeAnimation2 innerRoundness,
                             FloatKeyframeAnimation2 outerRoundness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
        this.reversed = reversed;
    }
}
