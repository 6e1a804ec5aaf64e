/*
 * An image view the user can drag around inside its parent. On press it records the raw screen
 * position and stops the parent from intercepting the gesture. Each move shifts the view by the
 * finger's delta and clamps it to the parent's bounds. On release, a drag is kept by turning the
 * final position into right and bottom margins. The shared fields carry state between events, so
 * DOWN must come before MOVE and UP, and a release close to the press is left to normal click
 * handling.
 */
package com.torteren.number.tracker.mobile.locator.callerid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class FloatingImageView extends AppCompatImageView {

    /**
     * Last raw screen position seen; each MOVE measures its delta from here and then updates it.
     */
    public int lastX;
    public int lastY;

    /**
     * Raw position at ACTION_DOWN, used on release to tell a drag from a tap.
     */
    public int downX;
    public int downY;

    /**
     * Position computed by the last MOVE, in parent coordinates; -1 until the first move.
     */
    public int bounds_left = -1;
    public int bounds_top = -1;
    public int bounds_right = -1;
    public int bounds_bottom = -1;

    public FloatingImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the finger starts
                // moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger, which would
        // shift view-local coordinates.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        int viewWidth = ((View) getParent()).getWidth();
        int viewHeight = ((View) getParent()).getHeight();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN falls through to super, so later MOVE and UP reach this view only if super
                // consumes DOWN, as it does when the view is clickable.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downX = lastX;
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int left = getLeft();
                int top = getTop();
                int right = getRight();
                int bottom = getBottom();

                bounds_left = left + dx;
                bounds_top = top + dy;
                bounds_right = right + dx;
                bounds_bottom = bottom + dy;

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                // keep the view inside the parent bounds
                if (bounds_top < 0) {
                    // Example: top 20, height 80 and dy -50 give top -30, so the view snaps to
                    // 0..80.
                    bounds_top = 0;
                    bounds_bottom = getHeight();
                }
                if (bounds_left < 0) {
                    bounds_left = 0;
                    bounds_right = getWidth();
                }
                if (bounds_bottom > viewHeight) {
                    bounds_bottom = ((View) getParent()).getHeight();
                    bounds_top = bounds_bottom - getHeight();
                }
                if (bounds_right > viewWidth) {
                    bounds_right = viewWidth;
                    bounds_left = viewWidth - getWidth();
                }
                layout(bounds_left, bounds_top, bounds_right, bounds_bottom);
                return true;

            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                int mdx = upX - downX;
                int mdy = upY - downY;
                double sqrt = Math.sqrt(((Math.pow(mdx * 1.f, 2) + Math.pow(mdy * 1.f, 2))));
                boolean upInner;
                // The distance is truncated before the test, so a 3,4 move gives exactly 5 and
                // stays a tap; a drag needs at least 6 pixels.
                if ((int) sqrt > 5) {
                    upInner = true;
                } else {
                    upInner = false;
                }
                if (upInner) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        // A position set only by layout() is undone by the next layout pass;
                        // margins from the parent's right and bottom edges keep the dropped
                        // position.
                        params.rightMargin = viewWidth - bounds_right;
                        params.bottomMargin = viewHeight - bounds_bottom;
                        setLayoutParams(params);
                    } else {
                        //兼容其他布局
                        setLeft(bounds_left);
                        setRight(bounds_right);
                        setTop(bounds_top);
                        setBottom(bounds_bottom);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
