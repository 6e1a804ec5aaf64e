package com;

import java.util.List;

/**
 * Base for animations whose keyframe type and output value type are the same.
 */
public abstract class SingleKeyframeAnimation<T> extends KeyframeAnimationBase<T, T> {
    public SingleKeyframeAnimation(List<? extends AnimationKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
