package com;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimationHolder<Integer, Integer> {
    public IntegerKeyframeAnimation2(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimationBase<Integer, Integer> createAnimation() {
        return new IntValueAnimation(this.keyframes);
    }
}
