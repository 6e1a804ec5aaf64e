/*
 * Holds float keyframes and produces a FloatKeyframeAnimation over them each time createAnimation
 * is called.
 */
package com;

import java.util.List;

public class FloatKeyframeAnimation2 extends BaseKeyframeAnimationHolder<Float, Float> {
    public FloatKeyframeAnimation2(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
