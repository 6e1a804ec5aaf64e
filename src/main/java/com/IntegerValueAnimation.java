/*
 * Produces a colour int for the current keyframe. A non-null value callback overrides; otherwise
 * GammaEvaluator blends the start and end colours at the keyframe progress.
 */
package com;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.List;

/**
 * Animates a colour, blending the two ends in linear light.
 */
public class IntegerValueAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerValueAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both end colours are required; a keyframe missing one throws instead of blending.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1 first, so an easing value that overshoots, such as 1.2,
        // blends as 1 and never goes past the end colour.
        return GammaEvaluator.evaluate(Math.max(0f, Math.min(1f, keyframeProgress)), keyframe.startValue, keyframe.endValue);
    }
}
