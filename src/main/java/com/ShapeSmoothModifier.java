/*
 * Applies rounded corners as a path transform whose radius follows a keyframe animation. The
 * constructor adds that animation to the layer and listens to it, so each value change invalidates
 * the drawable and the next draw runs transform again. transform makes two passes over the input
 * curves: the first counts the output curves, the second writes their points into a cached output
 * shape. That cache lives in path and is overwritten in place on later calls, so a returned shape
 * is only valid until the next transform; the unchanged early returns give back the input object
 * itself.
 */
package com;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounds the sharp corners of a shape, using a radius taken from an animation.
 * Shapes with two curves or less, or a radius of zero, are returned unchanged.
 */
public class ShapeSmoothModifier implements Transformer, BaseKeyframeAnimation.AnimationListener {
    public final Dispatcher drawable;
    public final BaseKeyframeAnimation<Float, Float> animation;

    @Nullable
    public ShapeData path;

    public ShapeSmoothModifier(
            Dispatcher drawable, BaseLayer layer, ShapeLayerContent content) {
        this.drawable = drawable;
        this.animation = content.opacity.createAnimation();
        layer.addAnimation(animation);
        animation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return "Rounded Corners";
    }

    @Override
    public void collectChanges(List<Changeable> oldChanges, List<Changeable> newChanges) {
    }

    /**
     * Same as {@link Math#floorMod(int, int)}.
     *
     * @param x The first value
     * @param y The second value
     */
    public static int floorMod(int x, int y) {
        // Example: floorMod(-1, 5) gives r = 0, the signs differ and 0 * 5 != -1, so r becomes -1
        // and the result is -1 + 5 = 4, which lets index -1 wrap to the last curve.
        int r = x / y;
        // if the signs are different and modulo not zero, adjust result
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return x - r * y;
    }

    @Override
    public ShapeData transform(ShapeData input) {
        final List<CubicCurveData> curves = input.curves;
        final int size = curves.size();
        if (size <= 2) {
            return input;
        }

        // Read on every call, so the rounding follows the animation's current frame.
        float smoothRadius = animation.getValue().floatValue();
        if (smoothRadius == 0f) {
            return input;
        }

        boolean oldClosed = input.closed;
        // every sharp corner becomes two curves, every other corner stays one
        int smoothSize = 0;
        // Example: a closed triangle of three straight curves has three sharp corners and needs 6
        // output curves; on an open path the first and last index never count as sharp, so three
        // open curves need at most 4.
        for (int i = size - 1; i >= 0; i--) {
            final CubicCurveData edge = curves.get(i), prevEdge = curves.get(floorMod(i - 1, curves.size()));

            // On an open path the first curve has no curve before it, so its corner starts from
            // the initial point.
            PointF prevAnchor = i == 0 && !oldClosed ? input.initialPoint : prevEdge.vertex;
            PointF prevHandle =
                    i == 0 && !oldClosed
                            ? prevAnchor
                            : prevEdge.controlPoint2,
                    handle1 = edge.controlPoint1;
            final boolean closePath = !input.closed && (i == 0 || i == curves.size() - 1);

            // A corner without control handles is sharp
            if (prevHandle.equals(prevAnchor) && handle1.equals(prevAnchor) && !closePath) {
                smoothSize += 2;
            } else {
                ++smoothSize;
            }
        }

        ShapeData smoothed = path;
        // The cached shape is reused only when its curve count matches; otherwise a new one of the
        // right size replaces it.
        if (smoothed == null || smoothed.curves.size() != smoothSize) {
            List<CubicCurveData> points = new ArrayList<>(smoothSize);
            for (int i = 0; i < smoothSize; i++) {
                points.add(new CubicCurveData());
            }
            smoothed = path = new ShapeData(new PointF(0, 0), false, points);
        }
        // Copied on every call because a reused shape still carries the previous frame's flag and
        // start point.
        smoothed.closed = oldClosed;
        smoothed.setInitialPoint(input.initialPoint.x, input.initialPoint.y);
        List<CubicCurveData> smoothedData = smoothed.curves;
        boolean closed = input.closed;

        // The output may have more curves than the input, so it has its own index
        int curveIter = 0;

        for (int i = 0; i < curves.size(); i++) {
            final CubicCurveData edge = curves.get(i),
                    prevEdge = curves.get(floorMod(i - 1, curves.size())),
                    prevEdge2 = curves.get(floorMod(i - 2, curves.size()));
            PointF prevAnchor = (i == 0 && !closed) ? input.initialPoint : prevEdge.vertex;
            PointF prevHandle = (i == 0 && !closed) ? prevAnchor : prevEdge.controlPoint2;
            PointF handle1 = edge.controlPoint1;
            PointF prevAnchor2 = prevEdge2.vertex;
            PointF anchor = edge.vertex;

            final boolean closePath = !input.closed && (i == 0 || i == curves.size() - 1);

            if (prevHandle.equals(prevAnchor) && handle1.equals(prevAnchor) && !closePath) {
                float backDx = prevAnchor.x - prevAnchor2.x;
                float backDy = prevAnchor.y - prevAnchor2.y;
                float forwardDx = anchor.x - prevAnchor.x;
                float forwardDy = anchor.y - prevAnchor.y;
                float backLength = (float) Math.hypot(backDx, backDy);
                float forwardLength = (float) Math.hypot(forwardDx, forwardDy);
                // Example: radius 10 with a 40-long incoming edge gives 0.25; with a 15-long
                // outgoing edge 0.667 is capped to 0.5.
                float backRatio = Math.min(smoothRadius / backLength, 0.5f);
                float forwardRatio = Math.min(smoothRadius / forwardLength, 0.5f);

                // corner point
                float cx = prevAnchor.x;
                float cy = prevAnchor.y;

                // start of the rounded corner, on the incoming edge
                float startX = StringUtils.interpolate(prevAnchor2.x, cx, backRatio, cx);
                float startY = StringUtils.interpolate(prevAnchor2.y, cy, backRatio, cy);

                // end of the rounded corner, on the outgoing edge
                float endX = StringUtils.interpolate(anchor.x, cx, forwardRatio, cx);
                float endY = StringUtils.interpolate(anchor.y, cy, forwardRatio, cy);

                // control points of the rounding curve
                float startHandleX = startX - (startX - cx) * 0.5519f;
                float startHandleY = startY - (startY - cy) * 0.5519f;
                float endHandleX = endX - (endX - cx) * 0.5519f;
                float endHandleY = endY - (endY - cy) * 0.5519f;

                // The output curve before this one must end where the rounding starts; at the
                // first corner this wraps to the last output curve, closing the loop.
                CubicCurveData previousOut = smoothedData.get(floorMod(curveIter - 1, smoothedData.size()));
                CubicCurveData currentOut = smoothedData.get(curveIter);

                previousOut.controlPoint2.set(startX, startY);
                previousOut.vertex.set(startX, startY);

                // Only reachable on a closed path, whose shape must now begin at the rounding's
                // start instead of the original corner.
                if (i == 0) {
                    smoothed.setInitialPoint(startX, startY);
                }

                currentOut.controlPoint1.set(startHandleX, startHandleY);

                // A sharp corner uses two output slots: the current curve becomes the rounding arc
                // and the next one starts at its end.
                ++curveIter;
                CubicCurveData nextOut = smoothedData.get(curveIter);

                currentOut.controlPoint2.set(endHandleX, endHandleY);
                currentOut.vertex.set(endX, endY);

                nextOut.controlPoint1.set(endX, endY);
            } else {
                // Other corners keep the input handles and anchor, one output curve each.
                CubicCurveData previousOut = smoothedData.get(floorMod(curveIter - 1, smoothedData.size()));
                CubicCurveData currentOut = smoothedData.get(curveIter);
                previousOut.controlPoint2.set(prevEdge.controlPoint2.x, prevEdge.controlPoint2.y);
                previousOut.vertex.set(prevEdge.vertex.x, prevEdge.vertex.y);
                currentOut.controlPoint1.set(edge.controlPoint1.x, edge.controlPoint1.y);
            }

            ++curveIter;
        }

        return smoothed;
    }
}
