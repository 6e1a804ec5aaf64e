/*
 * Animates a point along each keyframe's path. Each new path is measured once, then the animation
 * time is mapped to a distance along it and the position there is returned. A value callback that
 * is set and returns non-null overrides the path position.
 */
package com;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointInterpolator extends SingleKeyframeAnimation {
    /**
     * Reused for every result, so callers get the same PointF instance back and must copy it to
     * keep a value.
     */
    public final PointF point = new PointF();
    public final float[] pointBuffer = new float[2];
    public final PathMeasure pathMeasure;
    /**
     * The keyframe whose path is loaded into pathMeasure; it is compared by identity to avoid
     * measuring the same path again.
     */
    public PathSegmentKeyframe lastSegment;

    public PathPointInterpolator(List keyframes) {
        super(keyframes);
        pathMeasure = new PathMeasure();
    }

    @Override
    public Object getValue(Keyframe keyframe, float animTime) {
        Keyframe keyframe1 = keyframe;
        PathSegmentKeyframe keys = (PathSegmentKeyframe) keyframe1;
        Path anim = keys.path;
        // A keyframe without a path yields its start value unchanged.
        if (anim == null) {
            return (PointF) keyframe1.startValue;
        } else {
            TaskListener<PointF> dummyValueCallback = this.valueCallback;
            if (dummyValueCallback != null) {
                PointF value = dummyValueCallback.getValue(keys.startFrame, keys.endFrame, keys.startValue, keys.endValue, getLinearProgress(), animTime, progress);
                if (value != null) {
                    return value;
                }
            }
            // setPath runs only when the keyframe changes; otherwise the path measured earlier is
            // reused.
            if (lastSegment != keys) {
                pathMeasure.setPath(anim, false);
                lastSegment = keys;
            }

            PathMeasure pathMeasure2 = pathMeasure;
            // animTime is a fraction of the path length: for example, 0.25 on a 200-unit path
            // gives the point 50 units along it. No tangent is requested.
            pathMeasure2.getPosTan(animTime * pathMeasure2.getLength(), pointBuffer, null);
            point.set(pointBuffer[0], pointBuffer[1]);
            return point;
        }
    }
}
