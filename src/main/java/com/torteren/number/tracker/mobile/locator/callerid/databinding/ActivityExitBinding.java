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
 * Binding for the exit screen. Two separate divider views are kept: divider and bottomDivider.
 */
public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivBack;

    /**
     * A nested binding of the NativeAdNewExitBinding type. Use its fields for the ad's views.
     */
    @NonNull
    public final NativeAdNewExitBinding nativeAd;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View tvExit;

    @NonNull
    public final AppCompatTextView tvExplore;

    /**
     * Arguments are positional. The View, ImageView and TextView arguments must stay in caller
     * order, because a swap of the same type still compiles.
     */
    public ActivityExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull View divider,
            @NonNull ImageView closeImage, @NonNull AppCompatImageView backImage,
            @NonNull NativeAdNewExitBinding nativeAd, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView contentScroll, @NonNull TextView countText,
            @NonNull TextView titleText, @NonNull View bottomDivider,
            @NonNull AppCompatTextView exitButton, @NonNull TextView luckyText) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.ivBack = closeImage;
        this.nativeAd = nativeAd;
        this.rvTheme = recyclerView;
        this.titleText = titleText;
        this.tvExit = bottomDivider;
        this.tvExplore = exitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
