/*
 * Float-valued keyframe animation built on SingleKeyframeAnimation. For a keyframe and progress f,
 * it first lets any value callback supply an override. Otherwise it linearly interpolates between
 * the keyframe's start and end values, caching them as primitives on the keyframe.
 */
package com;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class FloatKeyframeAnimation extends SingleKeyframeAnimation {
    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        // Boxes the interpolated float for the generic getValue contract.
        return Float.valueOf(interpolateValue(keyframe, f));
    }

    public float getFloatValue() {
        // Uses the current keyframe and the eased progress from the base class, avoiding boxing.
        return interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public float interpolateValue(Keyframe<Float> keyframe, float f) {
        // Both ends are required; a keyframe without them cannot be interpolated and fails fast.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        TaskListener<Float> taskListener = this.valueCallback;
        if (taskListener != null) {
            Keyframe keyframe2 = keyframe;
            // The callback gets frame range, values, eased progress f, linear progress and overall
            // progress; a null return falls through to normal interpolation.
            Float f2 = taskListener.getValue(keyframe2.startFrame, keyframe2.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), this.progress);
            if (f2 != null) {
                return f2.floatValue();
            }
        }
        // -3987645.8f marks a value that is not cached yet
        if (keyframe.cachedStartValue == -3987645.8f) {
            keyframe.cachedStartValue = keyframe.startValue.floatValue();
        }
        float f3 = keyframe.cachedStartValue;
        if (keyframe.cachedEndValue == -3987645.8f) {
            keyframe.cachedEndValue = keyframe.endValue.floatValue();
        }
        // Linear blend: with start 10, end 20 and f 0.25, the result is 10 + (20 - 10) * 0.25 =
        // 12.5.
        return MiscUtils.lerp(f3, keyframe.cachedEndValue, f);
    }
}
