package com;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Utils;

/**
 * A point keyframe that moves along a curved path from its start to its end point.
 */
public class PathSegmentKeyframe extends Keyframe<PointF> {
    @Nullable public Path path;

    public PathSegmentKeyframe(AnimationComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
        createPath();
    }

    /** Builds the path once both ends are known; equal ends give no path. */
    public void createPath() {
        boolean equals = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !equals) {
            path = Utils.createPath(startValue, endValue, pathCp1, pathCp2);
        }
    }
}
