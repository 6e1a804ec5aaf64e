/*
 * Animates a point from two separate float animations, one for x and one for y. createAnimation
 * builds both child animations and wraps them in an animation that has no keyframes of its own.
 * Setting its progress sets the same progress on both children, and reading its value puts their
 * current values into one point. It counts as static only when both axes are.
 */
package com;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

/**
 * A point whose x and y are animated separately.
 */
public class AnimatableSplitPointValue implements KeyframeProvider<PointF, PointF> {
    public final FloatKeyframeAnimation2 x;
    public final FloatKeyframeAnimation2 y;

    public AnimatableSplitPointValue(FloatKeyframeAnimation2 x, FloatKeyframeAnimation2 y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No single keyframe list exists, since x and y keep their own. Callers must go through
        // createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return x.isStatic() && y.isStatic();
    }

    /** The point's animation drives both axes with its progress; the same PointF is reused. */
    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        final BaseKeyframeAnimation<Float, Float> xAnimation = x.createAnimation();
        final BaseKeyframeAnimation<Float, Float> yAnimation = y.createAnimation();
        // The list is empty because every value comes from the two child animations, not from
        // keyframes of the wrapper.
        return new BaseKeyframeAnimation<PointF, PointF>(Collections.<Keyframe<PointF>>emptyList()) {
            final PointF point = new PointF();

            @Override
            public void setProgress(float progress) {
                xAnimation.setProgress(progress);
                yAnimation.setProgress(progress);
                // The children get the progress first, so anything the base call triggers already
                // sees the new axis values.
                super.setProgress(progress);
            }

            @Override
            public PointF getValue() {
                // The same PointF is changed on every call, so a caller that keeps the result must
                // copy it.
                point.set(xAnimation.getValue(), yAnimation.getValue());
                return point;
            }

            @Override
            public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
                // The keyframe arguments are ignored; the value always comes from the two axis
                // animations.
                return getValue();
            }
        };
    }
}
