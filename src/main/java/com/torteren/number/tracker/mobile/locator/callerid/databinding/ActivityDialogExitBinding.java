/*
 * Holds a banner FrameLayout, the FrameLayout cvNativeAd, a nested NativeAdExitBinding and the no
 * and yes AppCompatTextViews under a root ConstraintLayout. Instances come only from the
 * constructor, as no inflate or bind exists here, and getRoot returns the root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the exit dialog.
 */
public final class ActivityDialogExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    /**
     * cvNativeAd is a plain FrameLayout while nativeAd is a binding object; nothing in this class
     * links the two.
     */
    @NonNull
    public final FrameLayout cvNativeAd;

    @NonNull
    public final NativeAdExitBinding nativeAd;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final AppCompatTextView tvYes;

    /**
     * tvNo, tvTitle and tvYes share one type, so their order at the call site alone decides which
     * view becomes tvNo and which becomes tvYes.
     */
    public ActivityDialogExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull FrameLayout cvNativeAd,
            @NonNull NativeAdExitBinding nativeAd, @NonNull AppCompatTextView tvNo,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYes) {
        this.rootView = rootView;
        this.banner = banner;
        this.cvNativeAd = cvNativeAd;
        this.nativeAd = nativeAd;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
