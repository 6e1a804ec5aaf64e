package com;

import java.util.List;

/**
 * Parsed keyframes of one property; createAnimation makes a fresh animation over them.
 */
public abstract class BaseKeyframeAnimationHolder<K, A> implements KeyframeProvider<K, A> {
    public final List<Keyframe<K>> keyframes;

    public BaseKeyframeAnimationHolder(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<K>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
