package com;

import androidx.annotation.Nullable;

/**
 * Supplies a property's value in place of its keyframes; a null result keeps the keyframe value.
 */
public class TaskListener<T> {
    public final FrameInfo frameInfo = new FrameInfo();
    @Nullable public T value;

    public TaskListener() {
    }

    public TaskListener(@Nullable T value) {
        this.value = value;
    }

    /** Override for a value that depends on the frame; the default is the fixed value. */
    @Nullable
    public T getValue(FrameInfo frameInfo) {
        return value;
    }

    @Nullable
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                            float interpolatedKeyframeProgress, float overallProgress) {
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearKeyframeProgress;
        frameInfo.interpolatedProgress = interpolatedKeyframeProgress;
        frameInfo.startProgress = overallProgress;
        return getValue(frameInfo);
    }
}
