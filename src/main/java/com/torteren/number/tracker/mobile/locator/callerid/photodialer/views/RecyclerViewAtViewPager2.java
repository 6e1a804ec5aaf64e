/*
 * A RecyclerView that decides, for each gesture, whether its parent may intercept touch events. On
 * touch down it claims the gesture. On each move it keeps the gesture only while it can still
 * scroll along the dominant axis, and on up or cancel it releases the parent.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Coordinates of the touch down; every later move is compared against them.
     */
    public int downX;
    public int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();

                // The axis with the larger travel wins. For example, down at x=100 and a move to
                // x=40 gives a direction of 60, so the parent is kept out only while the content
                // can scroll further that way.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    // horizontal
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    // vertical
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    protected RecyclerViewAtViewPager2() {
        super(null);
    }

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
