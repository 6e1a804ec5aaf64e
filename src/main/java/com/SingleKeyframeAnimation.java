/*
 * Base for keyframe animations whose keyframe values and output share one type T.
 */
package com;

import java.util.List;

public abstract class SingleKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public SingleKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
