/*
 * A keyframe animation over TextDocument values that steps from one keyframe to the next instead
 * of blending between them.
 */
package com;

import java.util.List;

public class PathKeyframeAnimation2 extends SingleKeyframeAnimation<TextDocument> {

  public PathKeyframeAnimation2(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }

  @Override
  public TextDocument getValue(Keyframe<TextDocument> keyframe, float keyframeProgress) {
    // A value callback takes priority. It receives Float.MAX_VALUE when the end frame is missing
    // and the start value when the end value is missing.
    if (valueCallback != null) {
      return valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
              keyframeProgress,
              getInterpolatedProgress(),
              progress);
    } else if (keyframeProgress == 1f && keyframe.endValue != null) {
      // Without a callback, the start value holds until progress is exactly 1; for example, 0.99
      // still returns startValue.
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
