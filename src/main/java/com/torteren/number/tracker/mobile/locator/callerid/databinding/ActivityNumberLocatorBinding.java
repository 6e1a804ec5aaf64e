/*
 * Gives typed access to the number locator screen's views. The constructor receives 25 views and
 * keeps 11: the root, the back button, two FrameLayout ad hosts and seven plain Views for the
 * function areas, backgrounds and indicators. The banner, the NativeAdBigBinding, the scroll
 * container and every text label are accepted but not stored. With no bind method here, the caller
 * must find each view and pass it in order.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ActivityNumberLocatorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the second of five adjacent ImageView arguments, between ivAreaCode and
     * ivCallBlocker.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Comes from the ninth constructor argument, five slots after bannerAd.
     */
    @NonNull
    public final FrameLayout cvAd;

    @NonNull
    public final FrameLayout bannerAd;

    /**
     * The seven Views share one type and differ only by the argument slot they were passed in.
     */
    @NonNull
    public final View bgAreaCode;

    @NonNull
    public final View bgCallBlocker;

    /**
     * Typed as plain View, so only View methods such as setOnClickListener can be used on it
     * without a cast.
     */
    @NonNull
    public final View funcCallLogs;

    @NonNull
    public final View funcContacts;

    /**
     * indicator0 to indicator2 are the twelfth to fourteenth arguments, in that order, so
     * indicator0 is the one right after funcContacts.
     */
    @NonNull
    public final View indicator0;

    @NonNull
    public final View indicator1;

    @NonNull
    public final View indicator2;

    /**
     * bannerAd and cvAd are both FrameLayout, and the Views and ImageViews form
     * same-typed runs. A wrong argument order still compiles but binds the wrong view.
     */
    public ActivityNumberLocatorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adArea,
            @NonNull Banner banner,
            @NonNull FrameLayout bannerAd,
            @NonNull View bgAreaCode,
            @NonNull View bgCallBlocker,
            @NonNull NestedScrollView bgContent,
            @NonNull ConstraintLayout clIndicator,
            @NonNull FrameLayout cvAd,
            @NonNull View funcCallLogs,
            @NonNull View funcContacts,
            @NonNull View indicator0,
            @NonNull View indicator1,
            @NonNull View indicator2,
            @NonNull ImageView ivAreaCode,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivCallBlocker,
            @NonNull ImageView ivCallLogs,
            @NonNull ImageView ivContacts,
            @NonNull NativeAdBigBinding nativeAd,
            @NonNull TextView tvAreaCode,
            @NonNull TextView tvCallBlocker,
            @NonNull TextView tvCallLogs,
            @NonNull TextView tvContacts,
            @NonNull TextView tvTitle) {
        // Eleven fields are set here; the other fourteen arguments, nativeAd among them, are not
        // kept past the constructor.
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.bgAreaCode = bgAreaCode;
        this.bgCallBlocker = bgCallBlocker;
        this.cvAd = cvAd;
        this.funcCallLogs = funcCallLogs;
        this.funcContacts = funcContacts;
        this.indicator0 = indicator0;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
