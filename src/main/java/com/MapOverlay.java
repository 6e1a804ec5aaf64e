/*
 * Provides a base for overlays on an osmdroid MapView. Each hook for drawing, detaching and touch,
 * long-press and double-tap has an empty default, and the event hooks return false to report the
 * event as not handled. Construction reads MapView's shared TileSystem and throws
 * NullPointerException when none is set. nextId hands out increasing ints from one process-wide
 * counter.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.osmdroid.api.IMapView;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

public abstract class MapOverlay {
    public static AtomicInteger idCounter = new AtomicInteger();
    public final TileSystem tileSystem;

    static {
        new Rect();
    }

    public MapOverlay()
    {
        tileSystem = MapView.getTileSystem();
        Objects.requireNonNull(tileSystem);
        new BoundingBox(85.05112877980658, 180.0, -85.05112877980658, -180.0);
    }

    /** Does nothing itself; calling it makes sure the static block above has run. */
    public static void initialize() {
    }

    public static final int nextId() {
        // getAndIncrement returns the current value and adds one atomically, so concurrent callers
        // never get the same id. The first call returns 0. After Integer.MAX_VALUE the counter
        // wraps to Integer.MIN_VALUE.
        return idCounter.getAndIncrement();
    }

    public void draw(final android.graphics.Canvas pCanvas, final Projection pProjection) {
    }

    public void onDetach(final MapView pMapView) {
    }

    public boolean onTouchEvent(final MotionEvent e, final MapView mapView) {
        return false;
    }

    public boolean onLongPress(final MotionEvent e, final MapView mapView) {
        return false;
    }

    public boolean onDoubleTap(final MotionEvent e, final MapView mapView) {
        return false;
    }

    public interface OnMapPointListener {
        boolean onMapPoint(int screenX, int screenY, Point gameCoords, IMapView map_trans);
    }
}
