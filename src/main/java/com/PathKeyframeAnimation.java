/*
 * Holds a list of path keyframes and creates a new PathKeyframe animation over them on each
 * createAnimation call.
 */
package com;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimationHolder<ShapeData, Path> {

  public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public PathKeyframe createAnimation() {
    return new PathKeyframe(keyframes);
  }
}
