package com;

import android.graphics.PointF;

import java.util.List;

/**
 * Interpolates a point between a keyframe's start and end values, and an installed value callback
 * can override the result. getValue passes the same progress for both axes.
 */
public class PointKeyframeAnimation extends SingleKeyframeAnimation {

  /**
   * The result object is reused: each call overwrites it, so a caller that keeps a returned point
   * sees it change on the next frame.
   */
  public final PointF tempPoint = new PointF();

  public PointKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  public PointF interpolateValue(
      Keyframe<PointF> keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    // Both endpoints are required, and a missing one fails here before any callback runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF pathEndValue = keyframe.endValue;

    TaskListener<PointF> valueCallback = this.valueCallback;
    // A non-null value from the callback wins. A null result falls through to normal
    // interpolation.
    if (valueCallback != null) {
      PointF value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              pathEndValue,
              keyframeProgress,
              getInterpolatedProgress(),
              progress);
      if (value != null) {
        return value;
      }
    }

    // The y axis is linear. With start (0,0), end (10,20) and y progress 0.5, y is 20 × 0.5 + 0 =
    // 10. The x value comes from a helper that uses its own progress.
    tempPoint.set(
        StringUtils.interpolate(pathEndValue.x, startValue.x, xKeyframeProgress, startValue.x),
        (pathEndValue.y - startValue.y) * yKeyframeProgress + startValue.y);
    return tempPoint;
  }
}
