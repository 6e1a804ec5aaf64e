/*
 * Interpolates scale keyframes: getValue first lets a value callback supply the scale, and only
 * when it returns null does it lerp scaleX and scaleY independently between the keyframe's start
 * and end.
 */
package com;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * Animates a scale, each axis linearly. The same ScaleValue is reused on every call.
 */
public class ShapeAnimation extends BaseKeyframeAnimation<ScaleValue, ScaleValue> {
    public final ScaleValue scale = new ScaleValue();

    public ShapeAnimation(List<Keyframe<ScaleValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleValue getValue(Keyframe<ScaleValue> keyframe, float keyframeProgress) {
        // Both endpoints are needed for the lerp, so a keyframe missing either fails at once.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            ScaleValue value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Example: start scaleX 1 and end 3 at progress 0.25 give 1 + (3 − 1) × 0.25 = 1.5.
        scale.scaleX = MiscUtils.lerp(keyframe.startValue.scaleX, keyframe.endValue.scaleX, keyframeProgress);
        scale.scaleY = MiscUtils.lerp(keyframe.startValue.scaleY, keyframe.endValue.scaleY, keyframeProgress);
        return scale;
    }
}
