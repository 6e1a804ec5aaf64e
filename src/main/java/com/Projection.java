/*
 * Snapshots a MapView's size, zoom, scroll, center and rotation, and converts between
 * latitude/longitude, map pixels at the current zoom and screen pixels. The constructor derives
 * offsetX and offsetY so the expected center falls at the view center, then builds the rotation
 * matrices and calls updateBounds. Map pixels become screen pixels by adding the offsets and, when
 * wrapping is on, picking the world copy that lands in the view; the screen-to-geo path undoes
 * this. Any change of the offsets must be followed by updateBounds, as scrollByPixels does, so
 * centerPoint, boundingBox and rotatedBounds stay current.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.Objects;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class Projection implements MapProjection {
    public final float orientation;
    public final BoundingBox boundingBox;
    public final double zoomLevel;
    public final double mapSize;
    public final double tileScale;
    public final Rect viewBounds;
    public final int centerOffsetX;
    public final int centerOffsetY;
    /**
     * Added to a map pixel to get a screen pixel; toLocalX and toLocalY subtract it.
     */
    public long offsetX;
    public long offsetY;
    /**
     * Moves opposite to the offsets in scrollByPixels.
     */
    public long scrollX;
    public long scrollY;
    public boolean wrapY;
    public boolean wrapX;
    public final TileMath tileSystem;
    public final GeoPoint centerPoint;
    public final Rect rotatedBounds;
    public final Matrix forwardMatrix;
    public final Matrix inverseMatrix;
    /**
     * One scratch pair reused by transformPoint, so calls on one instance must not run at the same
     * time.
     */
    public final float[] mapPointsBuffer;

    public Projection(MapView mapView) {
        this.forwardMatrix = new Matrix();
        this.inverseMatrix = new Matrix();
        Matrix localMapRotationMatrix = this.forwardMatrix;
        this.mapPointsBuffer = new float[2];
        this.boundingBox = new BoundingBox();
        this.rotatedBounds = new Rect();
        this.centerPoint = new GeoPoint(0.0, 0.0);
        Rect canvasRect = new Rect();
        canvasRect.set(0, 0, mapView.getWidth(), mapView.getHeight());
        this.centerOffsetX = mapView.getMapCenterOffsetX();
        this.centerOffsetY = mapView.getMapCenterOffsetY();
        this.zoomLevel = mapView.getZoomLevelDouble();
        this.wrapX = mapView.O;
        this.wrapY = mapView.P;
        this.tileSystem = MapView.getTileSystem();
        // The map side in pixels doubles per zoom level; if tileSizePx were 256, zoom 2 would give
        // 1024.
        this.mapSize = TileMath.tileSizePx * Math.pow(2.0, this.zoomLevel);
        this.tileScale = TileMath.zoomToScale(this.zoomLevel);
        this.viewBounds = canvasRect;
        GeoPoint center = mapView.getExpectedCenter();
        if (center == null) {
            center = new GeoPoint(0.0, 0.0);
        }
        long mapScrollX = mapView.getMapScrollX();
        long mapScrollY = mapView.getMapScrollY();
        this.orientation = mapView.getMapOrientation();
        this.scrollX = mapScrollX;
        this.scrollY = mapScrollY;
        // Example: center x 540, scroll 0 and the expected center at map pixel 1000 give offsetX
        // −460, so toPixels puts that center at 1000 − 460 = 540.
        this.offsetX = (getCenterX() - this.scrollX) -
                this.tileSystem.toTileX(center.getLongitude(), this.mapSize, this.wrapX);
        this.offsetY = (getCenterY() - this.scrollY) -
                this.tileSystem.toTileY(center.getLatitude(), this.mapSize, this.wrapY);
        // The rotation turns about the view center, offset included. inverseMatrix undoes it for
        // screen-to-map work.
        localMapRotationMatrix.preRotate(this.orientation, getCenterX(), getCenterY());
        localMapRotationMatrix.invert(this.inverseMatrix);
        // Runs last because it needs the offsets set above.
        updateBounds();
    }

    /**
     * Returns the shift along one axis that brings the span from..to into view. A span narrower
     * than the view minus both margins is centered, a wider one has its start pulled to the margin
     * or its end pushed to the far margin, and 0 is returned when neither applies.
     */
    public static long computeWrapOffset(long from, long to, double mapSize, int viewSize, int margin) {
        // A span whose end lies before its start crosses the map edge, so the end is moved forward
        // by whole map sizes until it follows the start.
        while (true) {
            long diff = to - from;
            if (diff >= 0) break;
            double sum = to;
            to = (long) (sum + mapSize);
        }

        long diff = to - from;
        if (diff < viewSize - margin * 2) {
            // Example: from 100, to 300, view 1000 and margin 50 give diff 200, center 100 and a
            // shift of 500 − 100 − 100 = 300, which places the span at 400..600.
            long center = diff / 2;
            long viewCenter = viewSize / 2;
            long offset = viewCenter - center - from;
            if (offset > 0) return offset;
            offset = viewCenter + center - to;
            if (offset < 0) return offset;
        } else {
            // Example: from 20, to 1200, view 1000, margin 50. Here 30 is not negative and 1000 −
            // 50 − 1200 = −250 is not positive, so the span, already past both margins, is not
            // moved.
            long offset = margin - from;
            if (offset < 0) return offset;
            offset = viewSize - margin - to;
            if (offset > 0) return offset;
        }
        return 0;
    }

    /**
     * start and end are latitudes when vertical is true, else longitudes, and only that axis
     * scrolls.
     */
    public void scrollToGeo(double start, double end, boolean vertical, int margin) {
        long dx = 0, dy = 0;
        if (vertical) {
            dy = computeWrapOffset(getPixelYFromLatitude(start), getPixelYFromLatitude(end),
                    mapSize, viewBounds.height(), margin);
        } else {
            dx = computeWrapOffset(getPixelXFromLongitude(start), getPixelXFromLongitude(end),
                    mapSize, viewBounds.width(), margin);
        }
        scrollByPixels(dx, dy);
    }

    public void scrollByPixels(long dx, long dy) {
        // A zero move skips updateBounds.
        if ((dx != 0) || (dy != 0)) {
            offsetX += dx;
            offsetY += dy;
            scrollX -= dx;
            scrollY -= dy;
            updateBounds();
        }
    }

    public final Point transformPoint(int x, int y, Point output, Matrix matrix, boolean orientationEnabled) {
        if (output == null) {
            output = new Point();
        }
        // With orientation off the point passes through unchanged. Mapped coordinates are
        // truncated toward zero, so 12.7 becomes 12.
        if (orientationEnabled) {
            float[] pts = mapPointsBuffer;
            pts[0] = x;
            pts[1] = y;
            matrix.mapPoints(mapPointsBuffer);
            output.x = (int) mapPointsBuffer[0];
            output.y = (int) mapPointsBuffer[1];
        } else {
            output.x = x;
            output.y = y;
        }
        return output;
    }

    /**
     * force turns on wrapping in the geo conversion even when the map itself does not wrap, which
     * updateBounds uses for the corners.
     */
    public GeoCoordinate toGeoPoint(int cx, int cy, GeoPoint output, boolean force) {
        return this.tileSystem.toGeoPoint(
                wrapPixel(toLocalX(cx), wrapX),
                wrapPixel(toLocalY(cy), wrapY),
                mapSize, output,
                wrapX || force, wrapY || force);
    }

    public long wrapPixel(long value, boolean wrap) {
        TileMath tileMath = this.tileSystem;
        double size = this.mapSize;
        Objects.requireNonNull(tileMath);
        double position = value;
        // Example with size 1024: −100 becomes 924, and 2100 becomes 52, before TileMath.wrap.
        if (wrap) {
            if (0.0 > size) {
                throw new IllegalArgumentException("minValue must be smaller than maxValue: " + 0.0 + ">" + size);
            }
            if (size > size - 0.0 + 1.0) {
                throw new IllegalArgumentException("interval must be equal or smaller than maxValue-minValue: min: "
                        + 0.0 + " max:" + size + " int:" + size);
            }
            // bring the position back into [0, size]
            while (position < 0.0) {
                position += size;
            }
            while (position > size) {
                position -= size;
            }
        }
        return TileMath.wrap(position, size, wrap);
    }

    /**
     * Adds offset to a map pixel. When wrap is on, it picks the copy, shifted by whole map sizes,
     * that lies in [min, max), or else the one of the two copies around min that sits closer to
     * the middle.
     */
    public final long nearestWrapped(long tile, boolean wrap, long offset, int min, int max) {
        long adjusted = tile + offset;
        if (wrap) {
            double gridSize = mapSize;
            long calculatedTile = adjusted;
            long mid = (min + max) / 2;

            long digit = min;
            // Example with min 0, max 1000 and map size 1024: −300 steps up to 724, which is below
            // max and is kept.
            if (calculatedTile < digit) {
                while (calculatedTile < digit) {
                    adjusted = calculatedTile;
                    calculatedTile = (long) (calculatedTile + gridSize);
                }
                if ((calculatedTile < max) || (Math.abs(mid - calculatedTile) < Math.abs(mid - adjusted))) {
                    adjusted = calculatedTile;
                }
            } else {
                // Example: 1500 steps down through 476 to −548. 476 is the lowest copy at or above
                // min and is below max, so it is returned.
                while (calculatedTile >= digit) {
                    adjusted = calculatedTile;
                    calculatedTile = (long) (calculatedTile - gridSize);
                }
                if ((adjusted >= max) && (Math.abs(mid - calculatedTile) < Math.abs(mid - adjusted))) {
                    adjusted = calculatedTile;
                }
            }
        }
        return adjusted;
    }

    public long getPixelXFromLongitude(double longitude) {
        // The longitude becomes a fraction of the map width, times mapSize, then is shifted by
        // offsetX with no wrapping at any stage.
        return wrapToViewX(TileMath.wrap(this.tileSystem.lonToXFraction(longitude, false) * this.mapSize, this.mapSize, false), false);
    }

    public final long wrapToViewX(long tile, boolean wrap) {
        return nearestWrapped(tile, wrap, offsetX, viewBounds.left, viewBounds.right);
    }

    public long getPixelYFromLatitude(double latitude) {
        return wrapToViewY(TileMath.wrap(this.tileSystem.latToYFraction(latitude, false) * this.mapSize, this.mapSize, false), false);
    }

    public final long wrapToViewY(long tile, boolean wrap) {
        return nearestWrapped(tile, wrap, offsetY, viewBounds.top, viewBounds.bottom);
    }

    public TimedValue toScaledPoint(TimedValue source, double scale, boolean inScreenMode, TimedValue destination) {
        if (destination == null) {
            destination = new TimedValue();
        }
        // Source coordinates are divided by scale and truncated before the screen shift.
        destination.x = wrapToViewX((long) (source.x / scale), inScreenMode);
        destination.y = wrapToViewY((long) (source.y / scale), inScreenMode);
        return destination;
    }

    public long scaleToMapUnits(int offsetInt) {
        // Rounded product with tileScale; getTileRect feeds it tile column and row numbers.
        return Math.round((double) offsetInt * tileScale);
    }

    public long toLocalX(int x) {
        return x - offsetX;
    }

    public long toLocalY(int y) {
        return y - offsetY;
    }

    public Rect getTileRect(int col, int row, Rect output) {
        if (output == null) output = new Rect();

        // Right and bottom come from the next column and row, so neighbouring tiles share their
        // edges.
        output.left = TileMath.clampToInt(wrapToViewX(scaleToMapUnits(col), false));
        output.top = TileMath.clampToInt(wrapToViewY(scaleToMapUnits(row), false));
        output.right = TileMath.clampToInt(wrapToViewX(scaleToMapUnits(col + 1), false));
        output.bottom = TileMath.clampToInt(wrapToViewY(scaleToMapUnits(row + 1), false));
        return output;
    }

    public double getMercatorScale() {
        // Because mapSize doubles per zoom level, this value halves per level.
        return 1.152921504606847E18 / mapSize;
    }

    public int getCenterX() {
        // Integer halving plus the view's center offset: bounds 0..1081 with offset 0 give 540.
        return (viewBounds.right + viewBounds.left) / 2 + centerOffsetX;
    }

    public int getCenterY() {
        return (viewBounds.bottom + viewBounds.top) / 2 + centerOffsetY;
    }

    public final void updateBounds() {
        // centerPoint is filled in place rather than replaced.
        toGeoPoint(getCenterX(), getCenterY(), centerPoint, false);

        // corners are kept within the latitudes the tile system can show
        GeoCoordinate topRight = toGeoPoint(viewBounds.right, viewBounds.top, null, true);
        TileMath mapTileSystem = MapView.getTileSystem();
        GeoPoint topRightPoint = (GeoPoint) topRight;
        double topLatitude = topRightPoint.getLatitude();
        Objects.requireNonNull(mapTileSystem);
        if (topLatitude > 85.05112877980658) {
            topRightPoint = new GeoPoint(85.05112877980658, topRightPoint.getLongitude());
        }
        if (topRightPoint.getLatitude() < -85.05112877980658) {
            topRightPoint = new GeoPoint(-85.05112877980658, topRightPoint.getLongitude());
        }

        GeoCoordinate bottomLeft = toGeoPoint(viewBounds.left, viewBounds.bottom, null, true);
        GeoPoint bottomLeftPoint = (GeoPoint) bottomLeft;
        if (bottomLeftPoint.getLatitude() > 85.05112877980658) {
            bottomLeftPoint = new GeoPoint(85.05112877980658, bottomLeftPoint.getLongitude());
        }
        if (bottomLeftPoint.getLatitude() < -85.05112877980658) {
            bottomLeftPoint = new GeoPoint(-85.05112877980658, bottomLeftPoint.getLongitude());
        }

        // The top-right corner supplies north and east, and the bottom-left corner supplies south
        // and west.
        boundingBox.set(topRightPoint.getLatitude(), topRightPoint.getLongitude(),
                bottomLeftPoint.getLatitude(), bottomLeftPoint.getLongitude());

        // At 0 or 180 degrees the unrotated bounds are copied. Other angles hand the work to
        // AppUtils.rotateRect, with rotatedBounds as the target.
        if (this.orientation != 0 && this.orientation != 180) {
            AppUtils.rotateRect(viewBounds, getCenterX(), getCenterY(), orientation, rotatedBounds);
        } else {
            rotatedBounds.left = viewBounds.left;
            rotatedBounds.top = viewBounds.top;
            rotatedBounds.right = viewBounds.right;
            rotatedBounds.bottom = viewBounds.bottom;
        }
    }

    public Point toRotatedPoint(int x, int y, Point output) {
        return transformPoint(x, y, output, forwardMatrix, orientation != 0);
    }

    public void applyCanvasTransform(Canvas canvas, boolean preAppend, boolean force) {
        // save runs only when orientation is non-zero or force is set, so the caller's restore
        // must follow the same condition. preAppend picks the forward rotation, otherwise its
        // inverse.
        if (this.orientation != 0 || force) {
            canvas.save();
            if (preAppend) {
                canvas.concat(forwardMatrix);
            } else {
                canvas.concat(inverseMatrix);
            }
        }
    }

    public TimedValue toTilePoint(int x, int y, TimedValue tileContainer) {
        TimedValue result = new TimedValue();
        // Screen to map pixels, wrapped per axis; each call returns a new object.
        result.x = wrapPixel(toLocalX(x), wrapX);
        result.y = wrapPixel(toLocalY(y), wrapY);
        return result;
    }

    /**
     * Geo to screen, with each stage wrapping as the map does, so the result is the world copy
     * nearest the view.
     */
    public Point toPixels(GeoCoordinate point, Point output) {
        if (output == null) {
            output = new Point();
        }
        GeoPoint geoPoint = (GeoPoint) point;
        output.x = TileMath.clampToInt(
                wrapToViewX(
                        TileMath.wrap(
                                tileSystem.lonToXFraction(geoPoint.getLongitude(), wrapX) * mapSize,
                                mapSize,
                                wrapX
                        ),
                        wrapX
                )
        );
        output.y = TileMath.clampToInt(
                wrapToViewY(
                        TileMath.wrap(
                                tileSystem.latToYFraction(geoPoint.getLatitude(), wrapY) * mapSize,
                                mapSize,
                                wrapY
                        ),
                        wrapY
                )
        );
        return output;
    }

    public Point fromRotatedPoint(int cx, int cy, Point out) {
        return transformPoint(cx, cy, out, inverseMatrix, orientation != 0);
    }
}
