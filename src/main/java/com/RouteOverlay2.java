/*
 * Route overlay drawn with a 10-pixel black anti-aliased stroke. Clearing empties the route's
 * points, path and point indexes, drops the route, clears the geo points and segments, and removes
 * any info popup.
 */
package com;

import android.graphics.Paint;

import org.osmdroid.views.MapView;

public class RouteOverlay2 extends RouteOverlay {

    public RouteOverlay2(MapView mapView) {
        super(mapView, false, false);
        linePaint.setColor(android.graphics.Color.BLACK);
        linePaint.setStrokeWidth(10.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
    }

    @Override
    public void clearOverlay(MapView mapView) {
        if (this.route != null) {
            Route road = this.route;
            road.points.clear();
            if (road.path != null) {
                road.path.reset();
            }
            road.pointIndexes.size = 0;
            this.route = null;
        }
        this.geoPoints.clear();
        this.segments.clear();

        // The popup is hidden before it is detached, then dropped so a later clear skips it.
        if (this.infoPopup != null) {
            this.infoPopup.hide();
            this.infoPopup.detach();
            this.infoPopup = null;
        }
    }
}
