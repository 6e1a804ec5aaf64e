/*
 * Keyframe holder for Integer values whose createAnimation builds an IntegerValueAnimation over
 * the same keyframes list, so each created animation reads the shared keyframes.
 */
package com;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimationHolder<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerValueAnimation(keyframes);
    }
}
