/*
 * Holds the views of one gallery page: a theme image, a VideoView for video themes, and delete,
 * mask, play and select icons. There is no inflate or bind, so it is filled only through its
 * constructor by code that has already looked the views up.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_call_preview: one page of the preview gallery.
 */
public final class ItemCallPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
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
    @NonNull
    public final VideoView videoView;

    /**
     * The five ImageView parameters share one type and can be swapped without a compile error, so
     * their order alone decides which icon lands in which field.
     */
    public ItemCallPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivMask,
            @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull ImageView ivTheme, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivMask = ivMask;
        this.ivPlay = ivPlay;
        this.ivSelect = ivSelect;
        this.ivTheme = ivTheme;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
