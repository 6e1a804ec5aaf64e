/*
 * Holds final references to views that were already found: a banner FrameLayout, a title
 * ConstraintLayout, a back AppCompatImageView, a RecyclerView, a nested NativeAdSmallBinding and
 * the root ConstraintLayout. Nothing here inflates a layout or looks up views, so whoever creates
 * the binding must find every view first and pass it to the constructor. getRoot then returns the
 * root it was given.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityButtonStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final NativeAdSmallBinding nativeAd;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityButtonStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack, @NonNull NativeAdSmallBinding nativeAd,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDefault) {
        this.rootView = rootView;
        this.banner = banner;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.nativeAd = nativeAd;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
