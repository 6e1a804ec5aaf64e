/*
 * Holds the views of one theme card: a CardView frame, a still theme image, a surface for video
 * playback, and delete, mask, play and select icons. It is filled only through its constructor.
 * getRoot returns the ConstraintLayout root with its own type.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_call_theme: one card of the call-screen theme grid.
 */
public final class ItemCallThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMask;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivTheme;
    /**
     * This is a SurfaceView, so drawing into it goes through its SurfaceHolder and can happen only
     * once the surface has been created.
     */
    @NonNull
    public final SurfaceView textureView;

    /**
     * The five ImageView parameters share a type, so only their order decides which icon ends up
     * in which field.
     */
    public ItemCallThemeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv, @NonNull ImageView ivDelete,
            @NonNull ImageView ivMask, @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull ImageView ivTheme,
            @NonNull SurfaceView textureView) {
        this.rootView = rootView;
        this.cv = cv;
        this.ivDelete = ivDelete;
        this.ivMask = ivMask;
        this.ivPlay = ivPlay;
        this.ivSelect = ivSelect;
        this.ivTheme = ivTheme;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
