package com;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * One keyframe: a value at startFrame, eased towards endValue until endFrame. A keyframe without
 * composition holds one static value.
 */
public class Keyframe<T> {
    @Nullable public final AnimationComposition composition;
    @Nullable public T startValue;
    @Nullable public T endValue;
    @Nullable public final Interpolator interpolator;
    public final float startFrame;
    @Nullable public Float endFrame;
    /** -3987645.8f marks a float value not read yet. */
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    /** Control points of a path between two points, or null. */
    public PointF pathCp1;
    public PointF pathCp2;

    public Keyframe(@Nullable AnimationComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public float getStartProgress() {
        return composition == null ? 0f : (startFrame - composition.startFrame) / composition.getDurationFrames();
    }

    public float getEndProgress() {
        if (composition == null || endFrame == null) {
            return 1f;
        }
        return getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
