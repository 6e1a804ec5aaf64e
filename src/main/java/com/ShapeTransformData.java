/*
 * Immutable holder for a shape's optional animated transform properties, any of which may be null
 * when absent. The no-argument constructor gives a transform with every property null. It yields
 * no drawable content of its own, because toContent always returns null.
 */
package com;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public class ShapeTransformData implements ContentModel {
    @Nullable
    public final AnimatablePathValue anchorPoint;
    @Nullable
    public final KeyframeProvider<PointF, PointF> position;
    @Nullable
    public final ShapeKeyframeList scale;
    @Nullable
    public final FloatKeyframeAnimation2 rotation;
    @Nullable
    public final IntegerKeyframeAnimation2 opacity;
    @Nullable
    public final FloatKeyframeAnimation2 startOpacity;
    @Nullable
    public final FloatKeyframeAnimation2 endOpacity;
    @Nullable
    public final FloatKeyframeAnimation2 skew;
    @Nullable
    public final FloatKeyframeAnimation2 skewAngle;

    /**
     * Passes one null per property, in the same order as the full constructor's parameters.
     */
    public ShapeTransformData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored exactly as given, with no null checks and no copying of the animation
     * objects.
     */
    public ShapeTransformData(@Nullable AnimatablePathValue anchorPoint, @Nullable KeyframeProvider<PointF, PointF> position, @Nullable ShapeKeyframeList scale, @Nullable FloatKeyframeAnimation2 rotation, @Nullable IntegerKeyframeAnimation2 opacity, @Nullable FloatKeyframeAnimation2 startOpacity, @Nullable FloatKeyframeAnimation2 endOpacity, @Nullable FloatKeyframeAnimation2 skew, @Nullable FloatKeyframeAnimation2 skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    @Nullable
    public Changeable toContent(Dispatcher dispatcher, BaseLayer layer) {
        return null;
    }
}
