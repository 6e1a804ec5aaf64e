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

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityPhotoDialerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final ImageView bottomIcon;

    /**
     * Field names are shifted from the arguments: image1 receives imageView2, and image2 receives
     * imageView3.
     */
    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Receives the nativeAdSmallLayout argument. Its type is the small ad binding, not the big
     * ones used elsewhere.
     */
    @NonNull
    public final NativeAdSmallBinding nativeAdBinding;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Arguments are positional. The three View slots and the three ImageView slots are same-typed
     * runs, so a wrong order binds the wrong view with no compile error.
     */
    public ActivityPhotoDialerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayoutCommon,
            @NonNull ConstraintLayout centerLayout,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull AppCompatImageView backButton,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView locatorIcon,
            @NonNull NativeAdSmallBinding nativeAdSmallLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tabTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frameLayout = frameLayoutCommon;
        this.contentLayout = centerLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.backButton = backButton;
        this.topIcon = imageView2;
        this.middleIcon = imageView3;
        this.bottomIcon = locatorIcon;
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
