/*
 * Wraps a list of Integer keyframes and builds a new IntValueAnimation from them on each call to
 * createAnimation.
 */
package com;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimationHolder<Integer, Integer> {
    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntValueAnimation(this.keyframes);
    }
}
