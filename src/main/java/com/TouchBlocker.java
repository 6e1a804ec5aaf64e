package com;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a button area: dims it while pressed and lets the click go through.
 */
public class TouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        view.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.6f : 1f);
        return false;
    }
}
