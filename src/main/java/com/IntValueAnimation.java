/*
 * Returns an integer for the current keyframe. A value callback wins when it returns non-null;
 * otherwise the start and end values are linearly interpolated by keyframe progress.
 */
package com;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * Animates an integer, such as an opacity, linearly between the two ends.
 */
public class IntValueAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntValueAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // A keyframe missing either end cannot be interpolated, so it fails at once.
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
        // For example, a start of 0, an end of 100 and progress 0.25 give 25.
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
