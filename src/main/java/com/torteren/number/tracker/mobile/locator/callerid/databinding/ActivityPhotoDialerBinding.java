/*
 * Gives typed access to the photo dialer screen: the title bar, the back button, the banner host,
 * a ViewPager2 with its TabLayout, a small native ad binding and two sets of indicator views. The
 * constructor takes 14 arguments and keeps all of them except tvDefault. There is no bind method,
 * so the caller must supply each view in order.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityPhotoDialerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final View indicatorSpace1;

    @NonNull
    public final View indicatorSpace2;

    @NonNull
    public final View indicatorSpace3;

    /**
     * Declared before ivIndicator and ivIndicator2 but passed last of the three; the order in
     * which fields are declared has no effect on wiring.
     */
    @NonNull
    public final ImageView ivIndicator3;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivIndicator2;
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Filled from the nativeAdSmallLayout argument, which is a NativeAdSmallBinding rather than a
     * view.
     */
    @NonNull
    public final NativeAdSmallBinding nativeAdBinding;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * indicatorSpace1 to indicatorSpace3 are adjacent plain Views, and ivIndicator to ivIndicator3
     * follow ivBack as adjacent image views. Swapping arguments within either run compiles without
     * error.
     */
    public ActivityPhotoDialerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner,
            @NonNull ConstraintLayout clTitle,
            @NonNull View indicatorSpace1,
            @NonNull View indicatorSpace2,
            @NonNull View indicatorSpace3,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivIndicator,
            @NonNull ImageView ivIndicator2,
            @NonNull ImageView ivIndicator3,
            @NonNull NativeAdSmallBinding nativeAdSmallLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvDefault,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.clTitle = clTitle;
        this.indicatorSpace1 = indicatorSpace1;
        this.indicatorSpace2 = indicatorSpace2;
        this.indicatorSpace3 = indicatorSpace3;
        this.ivBack = ivBack;
        this.ivIndicator = ivIndicator;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.nativeAdBinding = nativeAdSmallLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
