/*
 * Keeps references to a banner FrameLayout, a background view, back and flash ImageViews, a
 * RecyclerView and a nested NativeAdSmallBinding under a root ConstraintLayout. With no inflate or
 * bind method, instances come only from the constructor, and getRoot returns the root given.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityCallScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final View bg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFlash;

    /**
     * Filled from the constructor parameter named nativeAd, so the field and the parameter carry
     * different names for the same object.
     */
    @NonNull
    public final NativeAdSmallBinding nativeAdSmall;

    @NonNull
    public final RecyclerView rvTheme;

    /**
     * Arguments are stored without null checks. Several share the ImageView and TextView types, so
     * the call site must keep the declared order to avoid crossing, say, ivBack and ivFlash.
     */
    public ActivityCallScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull View bg,
            @NonNull ConstraintLayout clSearch, @NonNull ImageView ivBack,
            @NonNull ImageView ivFlash, @NonNull NativeAdSmallBinding nativeAd,
            @NonNull SpinKitView progress, @NonNull RecyclerView rvTheme,
            @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.bg = bg;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.nativeAdSmall = nativeAd;
        this.rvTheme = rvTheme;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
