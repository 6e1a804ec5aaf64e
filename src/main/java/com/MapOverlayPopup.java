/*
 * Base class for a popup view pinned to a geographic point on an osmdroid MapView. The constructor
 * inflates the layout against the map's parent without attaching it, tags the view with this popup
 * and adds the popup to the map repository's collection e. show binds data through onBind and adds
 * the view with map layout params, hide removes it and calls onHide, and detach hides it and drops
 * the view and map references. The shown flag makes hide and updatePosition act only while the
 * view is on the map, and after detach show attaches nothing because mapView and view are null.
 */
package com;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class MapOverlayPopup {
    public Object data;
    public MapView mapView;
    public int offsetX;
    public int offsetY;
    public GeoPoint position;
    public boolean shown;
    public View view;

    public abstract void onBind(Object data);

    public abstract void onHide();

    public MapOverlayPopup(int layoutResId, MapView view) {
        this.mapView = view;
        this.mapView.getRepository().e.add(this);
        this.shown = false;
        ViewGroup parent = (ViewGroup) view.getParent();
        // Inflated with attachToRoot false, so the parent supplies only layout params; the view is
        // added to the map later by show.
        this.view = ((LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, parent, false);
        this.view.setTag(this);
    }

    public void hide() {
        if (this.shown) {
            this.shown = false;
            ((ViewGroup) this.view.getParent()).removeView(this.view);
            onHide();
        }
    }

    public void updatePosition() {
        if (this.shown) {
            try {
                // Params are built the same way as in show, from the stored position and offsets.
                MapView.LayoutParams params = new MapView.LayoutParams(-2, -2, this.position, 8, this.offsetX, this.offsetY);
                this.mapView.updateViewLayout(this.view, params);
            } catch (Exception ex) {
                // Exceptions are rethrown only on the main thread; on any other thread the failed
                // update is dropped silently.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw ex;
                }
            }
        }
    }

    public void detach() {
        hide();
        View v = this.view;
        if (v != null) {
            v.setTag(null);
        }
        this.view = null;
        this.mapView = null;
        boolean debugEnabled = AppUtils.getMapConfig().isDebugMode();
    }

    public void show(Object data, GeoPoint position, int offsetX, int offsetY) {
        // Hiding first removes an already shown view, since adding a view that still has a parent
        // throws.
        hide();
        this.data = data;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        onBind(data);
        MapView.LayoutParams params = new MapView.LayoutParams(-2, -2, this.position, 8, this.offsetX, this.offsetY);
        MapView mapView = this.mapView;
        // shown becomes true only when the view was actually added, so a detached popup stays
        // hidden.
        if (mapView != null && this.view != null) {
            mapView.addView(this.view, params);
            this.shown = true;
        }
    }
}
