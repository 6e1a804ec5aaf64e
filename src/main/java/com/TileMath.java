/*
 * Web Mercator conversions between latitude/longitude, normalized map fractions in [0,1], pixel
 * positions and tile indexes at a given map scale. Longitude maps linearly as (lon + 180) / 360
 * and latitude through the Mercator log formula; the wrap flags decide whether inputs and results
 * are clamped to the valid range (latitude ±85.0511..., fractions 0 to 1) or may run past it.
 * toTileIndexes, toTileX and toTileY multiply a fraction by the scale and pass the result to
 * floorTileIndex, with the scale as the limit. toGeoPoint runs the inverse, from pixels through
 * fractions back to degrees.
 */
package com;

import android.graphics.Rect;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.PointL;
import org.osmdroid.util.RectL;

public abstract class TileMath {
    /**
     * Mutable static; zoomToScale multiplies by it.
     */
    public static int tileSizePx = 256;
    public static int maxZoomLevel = 29;

    public static double clamp(double n, double n2, double n3) {
        return Math.min(Math.max(n, n2), n3);
    }

    public static int scaledToInt(long n, double n2) {
        // Divides before AppUtils.floorToInt, so the long is scaled in double precision.
        return AppUtils.floorToInt((double)n / n2);
    }

    public static int clampToInt(long n) {
        // Saturates instead of wrapping: e.g. 3,000,000,000 gives 2147483647 and -3,000,000,000
        // gives -2147483648.
        return (int)Math.max(Math.min(n, 0x7FFFFFFFL), -0x80000000L);
    }

    public static Rect boundingBoxToRect(RectL boundingBox, double d, Rect rect) {
        // The caller's Rect is overwritten and returned when given; a new one is made only for
        // null.
        if (rect == null) {
            rect = new Rect();
        }

        rect.left = scaledToInt(boundingBox.left, d);
        rect.top = scaledToInt(boundingBox.top, d);
        rect.right = scaledToInt(boundingBox.right, d);
        rect.bottom = scaledToInt(boundingBox.bottom, d);
        return rect;
    }

    public static double zoomToScale(double value) {
        // Raises 2 to value minus AppUtils.floorToInt(value), then multiplies by tileSizePx.
        return tileSizePx * Math.pow(2.0, value - (long)AppUtils.floorToInt(value));
    }

    public double clampLatitude(double d) {
        return clamp(d, -85.05112877980658, 85.05112877980658);
    }

    public double wrapLongitude(double d) {
        // Shifts by whole turns, e.g. 190 becomes -170 and -540 stops at -180; the final clamp
        // bounds the result.
        while(d < -180.0) {
            d += 360.0;
        }

        while(d > 180.0) {
            d += -360.0;
        }

        return this.clamp(d, -180.0, 180.0);
    }

    public GeoPoint toGeoPoint(long pixelX, long pixelY, double scale, GeoPoint reuse, boolean wrapEnabledX, boolean wrapEnabledY) {
        GeoPoint result;
        if (reuse == null) {
            result = new GeoPoint(0.0, 0.0);
        } else {
            result = reuse;
        }

        // pixelToFraction already clamps when wrapEnabledY is true, so the fraction stays in [0,1]
        // on that path.
        double fractionY = this.pixelToFraction(pixelY, scale, wrapEnabledY);
        if (wrapEnabledY) {
            fractionY = this.clamp(fractionY, 0.0, 1.0);
        }

        // Inverse Mercator: fraction 0.5 gives exp(0) = 1, atan = π/4, 90 - 90 = latitude 0;
        // fraction 0 gives about 85.05, the top edge.
        double latitude = 90.0 - (360.0 * Math.atan(Math.exp(2.0 * 3.141592653589793 * (fractionY - 0.5)))) / 3.141592653589793;
        result.setLatitude(wrapEnabledY ? this.clamp(latitude, -85.05112877980658, 85.05112877980658) : latitude);
        double fractionX = this.pixelToFraction(pixelX, scale, wrapEnabledX);
        if (wrapEnabledX) {
            fractionX = this.clamp(fractionX, 0.0, 1.0);
        }

        // Linear in x: fraction 0.5 gives longitude 0 and fraction 1 gives 180.
        double longitude = -180.0 + 360.0 * fractionX;
        result.setLongitude(wrapEnabledX ? this.clamp(longitude, -180.0, 180.0) : longitude);
        return result;
    }

    /**
     * Overwrites x and y on reuse. A new PointL is created only when reuse is null.
     */
    public PointL toTileIndexes(double latitude, double longitude, double scale, PointL reuse, boolean wrapTiles) {
        if (reuse == null) {
            reuse = new PointL();
        }

        // Each axis uses scale as the floorTileIndex limit, so with wrapping the index stays
        // within [0, floor(scale - 1)].
        reuse.x = floorTileIndex(scale * this.lonToXFraction(longitude, wrapTiles), scale, wrapTiles);
        reuse.y = floorTileIndex(scale * this.latToYFraction(latitude, wrapTiles), scale, wrapTiles);
        return reuse;
    }

    public long toTileX(double longitude, double scale, boolean wrapTiles) {
        // Single-axis form of the x computation in toTileIndexes.
        return floorTileIndex(scale * this.lonToXFraction(longitude, wrapTiles), scale, wrapTiles);
    }

    public long toTileY(double latitude, double scale, boolean wrapTiles) {
        // Single-axis form of the y computation in toTileIndexes.
        return floorTileIndex(scale * this.latToYFraction(latitude, wrapTiles), scale, wrapTiles);
    }

    public double lonToXFraction(double lon, boolean wrap) {
        if (wrap) {
            lon = clamp(lon, -180.0d, 180.0d);
        }

        // E.g. -180 gives 0, 0 gives 0.5 and 180 gives 1; without wrap, 540 gives 2.
        double d2 = (lon - -180.0d) / 360.0d;
        if (wrap) {
            d2 = clamp(d2, 0.0d, 1.0d);
        }

        return d2;
    }

    public double pixelToFraction(long n, double n2, boolean b) {
        // Divides the pixel by the scale, e.g. 384 at scale 256 is 1.5, which becomes 1.0 when
        // clamping is on.
        double clamp = (double)n;
        if (b) {
            return clamp(clamp / n2, 0.0, 1.0);
        }
        else {
            return clamp / n2;
        }
    }

    public double latToYFraction(double latitude, boolean wrap) {
        if (wrap) {
            latitude = clamp(latitude, -85.05112877980658, 85.05112877980658);
        }

        // Sine of the latitude in radians feeds the Mercator log ratio.
        double d2 = Math.sin((latitude * 3.141592653589793) / 180.0);
        // Dividing by 4π maps the log ratio onto a unit span: latitude 0 gives log(1) = 0 and so
        // 0.5, and about 85.05 gives close to 0.
        double d3 = 0.5d - Math.log((1.0d + d2) / (1.0d - d2)) / 12.566370614359172d;
        if (wrap) {
            d3 = clamp(d3, 0.0d, 1.0d);
        }

        return d3;
    }

    // Floors the value; when clamping, keeps it within [0, floor(limit - 1)].
    public static long floorTileIndex(double value, double limit, boolean clampEnabled) {
        // The cast truncates toward zero, so a negative non-integer is one too high and is
        // decremented: -0.5 casts to 0 and becomes -1, while 2.7 gives 2.
        long index = (long)value;
        if (!((long)value <= value)) {
            --index;
        }

        if (!clampEnabled) {
            return index;
        }
        // Zero and negative indexes both clamp to 0.
        if (index <= 0L) {
            return 0L;
        }
        double maxValue = limit - 1.0d;
        long maxIndex = (long)maxValue;
        // An index at or past the limit becomes floor(limit - 1), e.g. limit 256 and value 300
        // give 255.
        if (index >= limit) {
            return !(maxIndex <= maxValue) ? maxIndex - 1L : maxIndex;
        }
        return index;
    }
}
