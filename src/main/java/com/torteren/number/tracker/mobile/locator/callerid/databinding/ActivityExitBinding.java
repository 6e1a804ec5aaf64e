/*
 * Holds a banner FrameLayout, a content background view, a back image, a RecyclerView, cancel,
 * exit and explore views and a nested NativeAdNewExitBinding under a root ConstraintLayout.
 * Nothing here inflates or finds views; the caller passes every one to the constructor, and
 * getRoot returns the root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the exit screen.
 */
public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final View bgContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final NativeAdNewExitBinding nativeAd;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final TextView tvCancel;

    /**
     * Declared as a plain View despite its prefix, so TextView methods such as setText cannot be
     * called on it without a cast to the concrete view type.
     */
    @NonNull
    public final View tvExit;

    @NonNull
    public final AppCompatTextView tvExplore;

    /**
     * Arguments are stored without null checks, and getRoot later returns exactly the rootView
     * given here.
     */
    public ActivityExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull View bgContent,
            @NonNull ImageView ivBack, @NonNull AppCompatImageView ivExplore,
            @NonNull NativeAdNewExitBinding nativeAd, @NonNull RecyclerView rvTheme,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvAreYou,
            @NonNull TextView tvCancel, @NonNull View tvExit,
            @NonNull AppCompatTextView tvExplore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.bgContent = bgContent;
        this.ivBack = ivBack;
        this.nativeAd = nativeAd;
        this.rvTheme = rvTheme;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvExplore = tvExplore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
