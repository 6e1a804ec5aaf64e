/*
 * Keyframe holder for ScaleValue data whose createAnimation builds a new ShapeAnimation over its
 * keyframes on every call.
 */
package com;

import java.util.List;

public class ShapeKeyframeList extends BaseKeyframeAnimationHolder<ScaleValue, ScaleValue> {
    public ShapeKeyframeList(List<Keyframe<ScaleValue>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleValue, ScaleValue> createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
