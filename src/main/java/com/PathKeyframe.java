package com;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Animates a shape, handing out the path of the keyframe's shape (its end shape once complete).
 * The same Path is reused on every call.
 */
public class PathKeyframe extends BaseKeyframeAnimation<ShapeData, Path> {
    public final Path path = new Path();

    public PathKeyframe(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData shape = keyframeProgress >= 1f && keyframe.endValue != null ? keyframe.endValue : keyframe.startValue;
        path.reset();
        PointF initialPoint = shape.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        for (CubicCurveData curve : shape.curves) {
            path.cubicTo(curve.controlPoint1.x, curve.controlPoint1.y, curve.controlPoint2.x, curve.controlPoint2.y,
                    curve.vertex.x, curve.vertex.y);
        }
        if (shape.closed) {
            path.close();
        }
        return path;
    }
}
