package com;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of keyframes into a value at the current progress (0..1 over the composition).
 *
 * @param <K> keyframe value type
 * @param <A> animated value type
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told whenever the animated value may have changed. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;
    @Nullable public TaskListener<A> valueCallback;
    @Nullable private Keyframe<K> cachedKeyframe;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /** Progress through the current keyframe, before easing. */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** Progress through the current keyframe, eased by its interpolator. */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe.isStatic() ? 0f : keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public void setValueCallback(@Nullable TaskListener<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
