/*
 * Holds a LikeQQCropView and three ImageViews under a root ConstraintLayout. All of them are
 * passed in by the caller, since no inflate or bind method exists here, and getRoot returns that
 * root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.clip.LikeQQCropView;

public final class ActivityClipImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LikeQQCropView cropView;

    @NonNull
    public final ImageView rotateImage;

    @NonNull
    public final ImageView resetImage;

    @NonNull
    public final ImageView doneImage;

    /**
     * The three ImageView parameters share one type, so their order at the call site alone decides
     * which one becomes rotateImage, resetImage or doneImage.
     */
    public ActivityClipImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LikeQQCropView cropView, @NonNull ImageView rotateImage,
            @NonNull ImageView resetImage, @NonNull ImageView doneImage) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.rotateImage = rotateImage;
        this.resetImage = resetImage;
        this.doneImage = doneImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
