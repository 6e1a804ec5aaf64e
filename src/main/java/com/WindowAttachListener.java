package com;

import android.view.View;
import android.view.Window;

/** Adapts the window to a display cutout once its decor view is attached. */
public class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        StatusBarHelper2.adaptCutout(window, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
