package com;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframes of a point. Keyframes with a path move the point along it.
 */
public class AnimatablePathValue extends BaseKeyframeAnimationHolder<PointF, PointF> {
    public AnimatablePathValue(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }
        return new PathPointInterpolator(keyframes);
    }
}
