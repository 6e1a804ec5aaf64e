package com;

import java.util.List;

/**
 * Keyframes of shape data, interpolated by a ShapeAnimation.
 */
public class ShapeKeyframeList extends BaseKeyframeAnimationHolder<ShapePathData, ShapePathData> {
    public ShapeKeyframeList(List<AnimationKeyframe<ShapePathData>> list) {
        super(list);
    }

    @Override
    public FrameAnimation<ShapePathData, ShapePathData> createInterpolator() {
        return new ShapeAnimation(keyframes);
    }
}
