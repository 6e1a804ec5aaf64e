/*
 * Holds a back ImageView, a FrameLayout container and a SurfaceView under a root ConstraintLayout.
 * All are supplied by the caller, since no inflate or bind exists here, and getRoot returns that
 * root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDialerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout container;

    /**
     * A SurfaceView's drawing surface is created separately from the view itself, so code drawing
     * into it must wait for its SurfaceHolder callbacks rather than use it right after binding.
     */
    @NonNull
    public final SurfaceView surfaceView;

    public ActivityDialerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull FrameLayout container,
            @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
