/*
 * Builds an Android Path for a polygon or star from animated keyframe values and caches it until
 * one of those values changes. The constructor creates the animations from PolystarShapeData,
 * registers them with the layer and listens to each; onValueChanged clears pathValid and
 * invalidates the drawable, so the next getPath call rebuilds the path. Trim paths gathered by
 * collectChanges are applied to each rebuilt path, and addValueCallback routes dynamic-value
 * callbacks to the matching animation.
 */
package com;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * Convert a polystar shape to a path.
 */
public class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener, ValueProvider {
    /**
     * One Path instance is reset and refilled on each rebuild, and every getPath call returns this
     * same object.
     */
    public final Path path = new Path();
    public final String name;
    public final Dispatcher lottieDrawable;
    public final BaseKeyframeAnimation<?, Float> outerRadius;
    @Nullable
    public final BaseKeyframeAnimation<?, Float> innerRadius;
    /**
     * Holds the trim paths collected in collectChanges; getPath applies them to the finished path.
     */
    public final TrimPathGroup trimPaths = new TrimPathGroup();
    public final BaseKeyframeAnimation<?, Float> outerRoundness;
    @Nullable
    public final BaseKeyframeAnimation<?, Float> innerRoundness;
    public final BaseKeyframeAnimation<?, Float> rotation;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final BaseKeyframeAnimation<?, Float> points;
    public final int type;
    public final boolean hidden;
    /**
     * True while path matches the current animation values; onValueChanged clears it and getPath
     * sets it once the path is rebuilt.
     */
    public boolean pathValid;
    public final boolean reversed;

    public PolystarContent(Dispatcher lottieDrawable, BaseLayer layer, PolystarShapeData polystarShape) {
        this.lottieDrawable = lottieDrawable;
        this.name = polystarShape.name;
        this.type = polystarShape.type;
        hidden = polystarShape.hidden;
        reversed = polystarShape.reversed;
        points = polystarShape.points.createAnimation();
        position = polystarShape.position.createAnimation();
        rotation = polystarShape.rotation.createAnimation();
        outerRadius = polystarShape.outerRadius.createAnimation();
        outerRoundness = polystarShape.outerRoundness.createAnimation();
        // Type 1 is a star, which also has an inner radius and roundness.
        if (type == 1) {
            innerRadius = polystarShape.innerRadius.createAnimation();
            innerRoundness = polystarShape.innerRoundness.createAnimation();
        } else {
            innerRadius = null;
            innerRoundness = null;
        }

        layer.addAnimation(points);
        layer.addAnimation(position);
        layer.addAnimation(rotation);
        layer.addAnimation(outerRadius);
        layer.addAnimation(outerRoundness);
        // Inner radius and roundness exist only when type is 1, so the same check guards
        // registering them and listening to them; otherwise both stay null.
        if (type == 1) {
            layer.addAnimation(innerRadius);
            layer.addAnimation(innerRoundness);
        }
        // Listening to every animation makes each value change call onValueChanged and drop the
        // cached path.
        points.listeners.add(this);
        position.listeners.add(this);
        rotation.listeners.add(this);
        outerRadius.listeners.add(this);
        outerRoundness.listeners.add(this);
        if (type == 1) {
            innerRadius.listeners.add(this);
            innerRoundness.listeners.add(this);
        }
    }

    @Override
    public void onValueChanged() {
        // The cache is marked stale before the redraw is requested, so the draw that follows
        // rebuilds the path.
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Changeable content = contentsBefore.get(i);
            // Only TrimPathContent of type 1 that comes before this shape is collected; each one
            // also gets this shape as a listener, so its changes reach this content as well.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 1) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPaths.contents.add(trimPath);
                trimPath.listeners.add(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is delegated to MiscUtils with this content as the target.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        // Resetting first means a hidden shape returns an empty path rather than the previous
        // geometry.
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        // The type goes through EnumOrdinals.ordinal: ordinal 0 builds a star, ordinal 1 a
        // polygon, and any other value leaves the path empty before it is closed and trimmed.
        switch (EnumOrdinals.ordinal(type)) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
            default:
                // There is nothing to do here.
                break;
        }
        path.close();
        // Trimming runs on the closed outline, and pathValid is set only afterwards, so the cached
        // path already includes the trim.
        trimPaths.trimPaths(path);

        pathValid = true;
        return path;
    }

    private void createPolygonPath() {
        // The point count is floored, so a value of 5.7 draws five vertices.
        int points = (int) Math.floor(this.points.getValue());
        double currentAngle = rotation == null ? 0 : rotation.getValue();
        // Start at 12 o clock
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);
        // Example: 6 points gives 2π / 6 ≈ 1.047 radians, i.e. 60 degrees between neighbouring
        // vertices.
        float anglePerPoint = (float) (Math.PI * 2 / points);

        // Roundness is stored as a percentage, so 50 becomes 0.5 here.
        float roundedness = outerRoundness.getValue() / 100f;
        float radius = outerRadius.getValue();
        float x;
        float y;

        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);
        currentAngle += anglePerPoint;

        int i = 0;
        // The first vertex is only moved to; the loop then draws one segment per point, and after
        // a full turn the last segment lands back on the starting vertex.
        for (int points1 = (int) Math.ceil(points); i < points1; ++i) {
            float previousX = x;
            float previousY = y;

            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                // Each control direction is the vertex's polar angle minus 90 degrees, so the
                // first handle points ahead of the previous vertex and the second points back from
                // the current one, both along the circle.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Handle length is radius × roundedness × 0.25; with radius 100 and 50% roundness
                // each handle is 12.5 units long.
                float cp1x = radius * roundedness * 0.25F * cp1Dx;
                float cp1y = radius * roundedness * 0.25F * cp1Dy;
                float cp2x = radius * roundedness * 0.25F * cp2Dx;
                float cp2y = radius * roundedness * 0.25F * cp2Dy;
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            currentAngle += anglePerPoint;
        }
        // The geometry is built around the origin and only moved to the animated position at the
        // end.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createStarPath() {
        // number of points in the star, possibly fractional
        float pointCount = this.points.getValue();
        double currentAngle = rotation == null ? 0 : rotation.getValue();

        // Start at 12 o clock
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);
        // Example: 5 points gives 72 degrees per point, so 36 degrees separate an outer tip from
        // the next inner vertex.
        float anglePerPoint = (float) (Math.PI * 2 / pointCount);
        if (reversed) {
            // Negating the step lays the vertices out in the opposite winding direction.
            anglePerPoint *= -1f;
        }
        float halfAnglePerPoint = anglePerPoint / 2f;

        // Fractional part of the count: 5.4 points gives 0.4, and a whole count gives 0.
        float partialPointAmount = pointCount - (int) pointCount;
        // The partial point amount only describes the inner angle, so the outer half of the point
        // needs to be taken into account.
        if (partialPointAmount != 0) {
            // Example: with 0.4 and 72 degrees per point, the start angle moves on by 36 × 0.6 =
            // 21.6 degrees.
            currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
        }

        float outerRadius = this.outerRadius.getValue();
        // Read without a null check, so this method relies on innerRadius having been created in
        // the constructor.
        float innerRadius = this.innerRadius.getValue();
        float innerRoundedness = 0;
        if (this.innerRoundness != null) {
            innerRoundedness = this.innerRoundness.getValue() / 100f;
        }
        float outerRoundedness = 0;
        if (this.outerRoundness != null) {
            outerRoundedness = this.outerRoundness.getValue() / 100f;
        }
        float x;
        float y;
        float previousX;
        float previousY;
        float partialPointRadius = 0;
        if (partialPointAmount != 0) {
            // For a partial point the path starts at partialPointRadius, which is derived from
            // both radii and the fractional amount, and the first step covers only that fraction
            // of half a point.
            partialPointRadius = StringUtils.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            // With a whole count the path starts on an outer tip, and the first half step lands on
            // an inner vertex because longSegment starts false.
            currentAngle += halfAnglePerPoint;
        }

        // True means the line will go outwards. False means the line will go inward.
        boolean longSegment = false;
        // Each point adds one inner and one outer vertex, so ceil(count) × 2 segments are drawn;
        // 5.4 points gives 6 × 2 = 12.
        double numPoints = Math.ceil(pointCount) * 2;
        for (int i = 0; i < numPoints; i++) {
            // longSegment flips after every segment: false heads toward the inner radius, true
            // toward the outer radius.
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // For a partial star the step after the second-to-last segment is shortened to the
            // partial angle, so the final vertex sits only a partial step beyond the one before
            // it.
            if (partialPointRadius != 0
                    && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            // On the last point of the star, if the last point is a partial point, use the partial
            // radius so that it can be connected to the next point.
            if (partialPointRadius != 0
                    && i == numPoints - 1) {
                radius = partialPointRadius;
            }
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));
            // With both roundnesses at zero straight lines are drawn; otherwise every segment
            // becomes a cubic curve.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Each handle takes the radius and roundness of its own end vertex: on an outward
                // segment the start is inner and the end outer, and the reverse on an inward one.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;

                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                // Handle length is radius × roundness × 0.47829; e.g. radius 50 at 20% roundness
                // gives 50 × 0.2 × 0.47829 ≈ 4.78.
                float cp1x = cp1Radius * cp1Roundedness * 0.47829F * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829F * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829F * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829F * cp2Dy;

                // On a partial star, the handle at the partial vertex of the first and the last
                // segment is scaled by the fraction, so a 0.4 point keeps 40% of that handle.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            currentAngle += dTheta;
            longSegment = !longSegment;
        }

        // As in the polygon path, the outline is offset to the animated position last.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public <T> void addValueCallback(final T property, @Nullable final TaskListener<T> callback) {
        // Properties are matched by identity against TextDefaults constants. Inner radius and
        // roundness are assigned only when those animations exist, any other property is ignored,
        // and a null callback is stored as given.
        if (property == com.TextDefaults.FLOAT_SIX) {
            points.valueCallback = (TaskListener<Float>) callback;
        } else if (property == com.TextDefaults.FLOAT_SEVEN) {
            rotation.valueCallback = (TaskListener<Float>) callback;
        } else if (property == com.TextDefaults.POINT_F_ZERO) {
            position.valueCallback = (TaskListener<PointF>) callback;
        } else if (property == com.TextDefaults.FLOAT_EIGHT && innerRadius != null) {
            innerRadius.valueCallback = (TaskListener<Float>) callback;
        } else if (property == com.TextDefaults.FLOAT_NINE) {
            outerRadius.valueCallback = (TaskListener<Float>) callback;
        } else if (property == com.TextDefaults.FLOAT_TEN && innerRoundness != null) {
            innerRoundness.valueCallback = (TaskListener<Float>) callback;
        } else if (property == com.TextDefaults.FLOAT_ELEVEN) {
            outerRoundness.valueCallback = (TaskListener<Float>) callback;
        }
    }
}
