/*
 * Filled only through its constructor, which takes the layout's views in id order and keeps them
 * under descriptive field names. There is no inflate or bind.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_exit: a theme's still image, its video surface, and the play and select marks. */
public final class ItemExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView themeImage;
    @NonNull
    public final SurfaceView textureView;

    /**
     * ivPlay, ivSelect and ivTheme are stored as playImage, selectImage and themeImage. These
     * share the ImageView type, so swapping two of them compiles but binds the wrong view.
     */
    public ItemExitBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv, @NonNull ImageView ivFg,
            @NonNull ImageView ivMask, @NonNull ImageView ivPlay, @NonNull ImageView ivSelect,
            @NonNull ImageView ivTheme, @NonNull SurfaceView textureView) {
        this.rootView = rootView;
        this.playImage = ivPlay;
        this.selectImage = ivSelect;
        this.themeImage = ivTheme;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
