/*
 * Draws one icon at a geographic position on an osmdroid map, with a configurable anchor, rotation
 * and opacity, and opens a popup when the icon is tapped. draw() converts the position to screen
 * pixels, fills bounds and the rotated hitBounds, and sets inView. The tap and long-press handlers
 * test touches against those values, so a marker cannot be hit until it has been drawn. The
 * default icon and the bubble popup are created lazily and shared through the MapRepository.
 * onDetach releases the icon, the repository and the popup.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

// MapMarker: a placeable marker with icon, anchor, rotation and popup info window.
public class MapMarker extends PopupOverlay {
    /**
     * Repository shared with the map view; it caches the default icon, the container used to
     * inflate the bubble, and the bubble itself. Cleared on detach.
     */
    public MapRepository   repo;
    public GeoPoint        position;    // position in the map
    public Drawable        icon;

    /**
     * Marker rotation in degrees; draw combines it with the map orientation, while
     * positionInfoWindow uses it alone.
     */
    public float rotation;
    /**
     * Set on each draw to whether hitBounds meets the canvas clip; a marker that was never drawn,
     * or was drawn off screen, cannot be hit.
     */
    public boolean inView;
    public float anchorU, anchorV; // anchor offset as a fraction of the icon size
    /**
     * Horizontal point on the icon where the popup attaches, as a fraction of its width; it is
     * compared with anchorU to get the popup offset.
     */
    public float infoAnchorX;
    public final Rect      bounds = new Rect();    // marker bounds on mapview, used for drawing
    public final Rect      hitBounds = new Rect(); // rotated marker bounds, used for click handling
    public Point           screenPosition; // used during draw

    /**
     * When true, a confirmed tap that hits the marker also centers the map on its position.
     */
    public boolean centerOnTap ;

    public Paint paint;

    /**
     * Opacity from 0 to 1. At 0 the icon is not drawn, but inView is still computed, so the marker
     * can still be tapped.
     */
    public float opacity;

    public MapMarker(MapView mapView) {
        super();
        mapView.getContext();
        repo=mapView.getRepository();
        mapView.getContext().getResources();
        rotation = 0.0f;
        opacity = 1.0f;
        position = new GeoPoint(0.0,0.0);
        anchorU = 0.5f; //center marker horizontally
        anchorV = 0.5f; //center marker vertically
        infoAnchorX = 0.5f; //center popup on marker
        screenPosition = new Point();
        centerOnTap=true;
        // Overrides the vertical anchor set above: after this call the anchor is (0.5, 1.0), so
        // the icon's bottom center sits on the position.
        applyDefaultIcon();

        // The bubble is built once per repository and reused by later markers, which is why
        // isInfoWindowOpen checks the bubble's owner.
        if (repo.bubble==null){
            repo.bubble = new BubblePopup(MapLayoutIds.bonuspack_bubble, repo.container);
        }
        popup = repo.bubble;
    }

    @Override public void onDetach(MapView mapView) {
        DrawableRecycler.instance.recycle(icon);
        icon = null;
        DrawableRecycler.instance.recycle(null);
        // Closes the bubble only if this marker owns it, so an open bubble belonging to another
        // marker is left alone.
        if (isInfoWindowOpen()) 
            hideInfoWindow();
        repo = null;
        popup = null;
    }

    //------------ Events
    @Override public boolean onSingleTapConfirmed(final MotionEvent event, final MapView mapView) {
        // A hit opens the info window first and then optionally recenters; returning true consumes
        // the tap.
        boolean touched = hitTest(event);
        if (touched) {
            positionInfoWindow();
            if (centerOnTap) {
                // The controller is cast to MapControllerImpl, so the map view must return that
                // implementation.
                MapControllerApi mapController = mapView.getController();
                ((MapControllerImpl) mapController).centerOn(position);
            }
        }
        return touched;
    }

    @Override public boolean onLongPress(final MotionEvent event, final MapView mapView) {
        // Consumes a long press on the marker without doing anything else.
        if (hitTest(event))
            return true;
        else
            return false;
    }

    /**
     * Raw touch events are never consumed; taps go through the gesture callbacks above.
     */
    @Override public boolean onTouchEvent(MotionEvent event, MapView mapView) { return false; }

    public boolean hitTest(MotionEvent event){
        // Uses inView and hitBounds from the most recent draw; touch coordinates are truncated to
        // whole pixels.
        if (icon==null) return false; //icon wasn't yet loaded
        return (inView && hitBounds.contains((int)event.getX(), (int)event.getY()));
    }

    //------------ Info window
    public boolean isInfoWindowOpen() {
        // Because the bubble is shared, it counts as open only when it is shown and owned by this
        // marker; any other popup type falls back to isPopupShown.
        if (popup instanceof BubblePopup){
            BubblePopup bubblePopup = (BubblePopup) popup;
            return (bubblePopup != null && bubblePopup.shown && bubblePopup.owner==this);
        }
        else
            return isPopupShown();
    }

   //------------ Drawing
    // get from repository default marker icon and compute anchor
    public void applyDefaultIcon(){
        // The default drawable is loaded at most once per repository, and only when a container
        // with a context exists; otherwise icon stays null, and draw and hitTest do nothing.
        if (repo.defaultIcon==null){
            if (repo.container != null){
                Context c = repo.container.getContext();
                if (c != null){
                    repo.defaultIcon = c.getResources().getDrawable(MapDrawableIds.marker_default);
                }
            }
        }
        icon=repo.defaultIcon;
        // With a bottom-center anchor, a 48x64 icon at screen point (100, 200) gets snap offsets
        // 24 and 64, so its bounds are (76, 136, 124, 200).
        anchorU=0.5f;
        anchorV = 1.0f;
    }

    @Override public void draw(Canvas canvas, ScreenProjection pj) {
        if (icon == null) return;
        pj.toPixels(position, screenPosition);

        float orientation = -pj.orientation;
        // Screen angle in degrees: the map's orientation undone, minus the marker's own rotation.
        // At 0, neither canvas rotation nor corner math is done.
        final float angle = orientation - rotation;

        final int xo = screenPosition.x;
        final int yo = screenPosition.y;

        int width, height;
        int snapX, snapY;
        {
            width = icon.getIntrinsicWidth();
            height = icon.getIntrinsicHeight();
            snapX = Math.round(width * anchorU);
            snapY = Math.round(height * anchorV);
        }
        // Moves from the anchor pixel to the icon's top-left corner.
        snapX = xo - snapX;
        snapY = yo - snapY;

        bounds.set(snapX, snapY, snapX + width, snapY + height);

        // Calculate actual marker bounds in screen pixels when rotated

        Rect hitBounds = this.hitBounds;
        if (hitBounds == null){
            hitBounds = new Rect();
        }

        if (angle == 0){
            hitBounds.top = bounds.top;
            hitBounds.left = bounds.left;
            hitBounds.bottom = bounds.bottom;
            hitBounds.right = bounds.right;
        } else {
            // Rotates the four corners about the anchor pixel (xo, yo) and keeps the smallest
            // upright rectangle holding all of them, starting from the first corner; this box is
            // usually larger than the icon.
            long xr = xo;
            long yr = yo;

            double rad = angle * Math.PI / 180;
            double cos = Math.cos(rad), sin = Math.sin(rad);

            // compute the new positions of the four extremities
            int ax = (int) RotationMath.rotatedX(bounds.left, bounds.top, xr, yr, cos, sin);
            int ay = (int) RotationMath.rotatedY(bounds.left, bounds.top, xr, yr, cos, sin);

            hitBounds.top = hitBounds.bottom = ay;
            hitBounds.right = hitBounds.left = ax;

            int bx = (int) RotationMath.rotatedX(bounds.right, bounds.top, xr, yr, cos, sin);
            int by = (int) RotationMath.rotatedY(bounds.right, bounds.top, xr, yr, cos, sin);
            if(hitBounds.top > by) hitBounds.top = by;
            if(hitBounds.bottom < by) hitBounds.bottom = by;
            if(hitBounds.left > bx) hitBounds.left = bx;
            if(hitBounds.right < bx) hitBounds.right = bx;

            int cx = (int) RotationMath.rotatedX(bounds.right, bounds.bottom, xr, yr, cos, sin);
            int cy = (int) RotationMath.rotatedY(bounds.right, bounds.bottom, xr, yr, cos, sin);
            if(hitBounds.top > cy) hitBounds.top = cy;
            if(hitBounds.bottom < cy) hitBounds.bottom = cy;
            if(hitBounds.left > cx) hitBounds.left = cx;
            if(hitBounds.right < cx) hitBounds.right = cx;

            int dx = (int) RotationMath.rotatedX(bounds.left, bounds.bottom, xr, yr, cos, sin);
            int dy = (int) RotationMath.rotatedY(bounds.left, bounds.bottom, xr, yr, cos, sin);
            if(hitBounds.top > dy) hitBounds.top = dy;
            if(hitBounds.bottom < dy) hitBounds.bottom = dy;
            if(hitBounds.left > dx) hitBounds.left = dx;
            if(hitBounds.right < dx) hitBounds.right = dx;
        }

        // Checked against the canvas clip, so off-screen markers are neither drawn nor hittable.
        inView = Rect.intersects(hitBounds, canvas.getClipBounds());
        if (inView && opacity != 0) {
            if (angle != 0) {
                // save and restore are both guarded by the same angle test, so they always pair
                // up.
                canvas.save();
                //Rotate the canvas at the current marker position
                canvas.rotate(angle, xo, yo);
            }
            if (icon instanceof BitmapDrawable) {
                Paint paint;
                // A null Paint draws the bitmap fully opaque. Otherwise alpha is opacity times
                // 255, truncated: 0.5 gives 127.
                if (opacity == 1.0f) {
                    paint = null;
                } else {
                    if (this.paint == null) {
                        this.paint = new Paint();
                    }
                    paint = this.paint;
                    paint.setAlpha((int) (opacity * 255));
                }
                // Drawn at its own pixel size from the top-left corner; only the left and top of
                // bounds are used on this path.
                canvas.drawBitmap(((BitmapDrawable) icon).getBitmap(), snapX, snapY, paint);
            } else {
                // Alpha and bounds are set before every draw, so markers sharing the default
                // drawable each draw it with their own opacity and position.
                icon.setAlpha((int) (opacity * 255));
                icon.setBounds(bounds);
                icon.draw(canvas);
            }
            if (angle != 0)
                canvas.restore();
        }
        // Keeps an open bubble following the marker as the map moves.
        if (isInfoWindowOpen()) {
            //redraw the popup in case it has changed
            popup.updatePosition();
        }
    }

    //------------ Setters and getters
    public void setIcon(Drawable icon) {
        // A null icon falls back to the default icon and resets the anchor to bottom center; a
        // non-null icon keeps the current anchor.
        if (icon != null) {
            this.icon = icon;
        }
        else {
            applyDefaultIcon();
        }
    }

    public void setPosition(GeoPoint position) {
        // Stores a copy, so later changes to the caller's GeoPoint do not move the marker.
        this.position = position.clone();
        // An open bubble is closed and reopened so that it moves to the new position.
        if (isInfoWindowOpen()) {
            hideInfoWindow();
            positionInfoWindow();
        }

        BoundingBox bb = new BoundingBox(position.d(),position.e(),
            position.d(), position.e());
    }

    public void positionInfoWindow(){
        // Returns early after detach, when popup is null. Otherwise icon must be non-null, as it
        // is after a successful hitTest.
        if (popup==null)
            return;
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        //compute cumulated offset of icon and infowindow
        int offsetX = (int)((infoAnchorX-anchorU)*width);
        // With anchor (0.5, 1.0) and infoAnchorX 0.5, a 48x64 icon gives offset (0, -64), the
        // icon's top center relative to the position.
        int offsetY = (int)((0-anchorV)*height); 
        if (rotation==0){
            popup.show(this, position, offsetX, offsetY);
        } else {
            //Compute offset when the icon is rotated
            double rad = -rotation * Math.PI / 180;
            // Rotates the offset about the origin by the marker's rotation only; map orientation
            // is not included here.
            double cos = Math.cos(rad), sin = Math.sin(rad);
            long xr = offsetX;
            long yr = offsetY;
            long xb = 0;
            long yb = 0;
            long ax = RotationMath.rotatedX(xr, yr, xb, yb, cos, sin);
            long ay = RotationMath.rotatedY(xr, yr, xb, yb, cos, sin);
            offsetX = (int)ax;
            offsetY = (int)ay;
            popup.show(this, position, offsetX, offsetY);
        }
    }
}
