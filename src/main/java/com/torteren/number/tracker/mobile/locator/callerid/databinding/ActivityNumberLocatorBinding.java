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

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityNumberLocatorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the second of five adjacent ImageView arguments, between imageView and
     * imageView2.
     */
    @NonNull
    public final ImageView locatorIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout mapFrame;

    /**
     * The seven separators share one type and differ only by the argument slot they were passed
     * in.
     */
    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    @NonNull
    public final View separatorSix;

    @NonNull
    public final View separatorSeven;

    /**
     * mapFrame and contentFrame are both FrameLayout, and the separators and ImageViews form
     * same-typed runs. A wrong argument order still compiles but binds the wrong view.
     */
    public ActivityNumberLocatorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout parentLayout,
            @NonNull Banner bannerView,
            @NonNull FrameLayout mapFrame,
            @NonNull View separatorOne,
            @NonNull View separatorTwo,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull View separatorThree,
            @NonNull View separatorFour,
            @NonNull View separatorFive,
            @NonNull View separatorSix,
            @NonNull View separatorSeven,
            @NonNull ImageView imageView,
            @NonNull ImageView locatorIcon,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull NativeAdBigBinding nativeAdBinding,
            @NonNull TextView mapTitle,
            @NonNull TextView mapDescription,
            @NonNull TextView mapInfoText,
            @NonNull TextView micText,
            @NonNull TextView phoneInfoText) {
        this.rootView = rootView;
        this.mapFrame = mapFrame;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.contentFrame = contentFrame;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.separatorSix = separatorSix;
        this.separatorSeven = separatorSeven;
        this.locatorIcon = locatorIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
