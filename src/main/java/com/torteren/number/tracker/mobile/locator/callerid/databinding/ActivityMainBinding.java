package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.view.GradientTextView;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * The root is a DrawerLayout, not a ConstraintLayout. Code that casts getRoot to a
     * ConstraintLayout fails for this binding.
     */
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView rvThemePreview;

    /**
     * Held as a binding object rather than a View, so the ad views are reached through its own
     * fields.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;

    /**
     * A second DrawerLayout held apart from rootView. Drawer open and close calls must target the
     * one that owns the drawer being moved.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ConstraintLayout firstItemLayout;

    @NonNull
    public final ConstraintLayout secondItemLayout;

    @NonNull
    public final ConstraintLayout thirdItemLayout;

    @NonNull
    public final ConstraintLayout fourthItemLayout;

    @NonNull
    public final ConstraintLayout fifthItemLayout;

    @NonNull
    public final ConstraintLayout sixthItemLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView textView;


    /**
     * Arguments are positional. The five View arguments, the six item ConstraintLayouts and the
     * run of TextViews are each the same type, so the compiler cannot catch a swap. A swapped pair
     * binds the wrong view with no error. Only the fields declared above are stored.
     */
    public ActivityMainBinding(
            @NonNull DrawerLayout rootView,
            @NonNull ConstraintLayout mainLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull NestedScrollView scrollView,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull View fourthView,
            @NonNull View fifthView,
            @NonNull ConstraintLayout firstSectionLayout,
            @NonNull ConstraintLayout secondSectionLayout,
            @NonNull DrawerLayout secondaryDrawer,
            @NonNull ConstraintLayout firstItemLayout,
            @NonNull ConstraintLayout secondItemLayout,
            @NonNull ConstraintLayout thirdItemLayout,
            @NonNull ConstraintLayout fourthItemLayout,
            @NonNull ConstraintLayout fifthItemLayout,
            @NonNull ConstraintLayout sixthItemLayout,
            @NonNull Guideline firstGuideline,
            @NonNull Guideline secondGuideline,
            @NonNull Guideline thirdGuideline,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView iconImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage,
            @NonNull ConstraintLayout bannerLayout,
            @NonNull NativeAdBigBinding nativeAdBinding,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView sixthImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView titleText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull GradientTextView gradientText,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText,
            @NonNull TextView tenthText,
            @NonNull TextView eleventhText,
            @NonNull AppCompatTextView compatText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.rvThemePreview = recyclerView;
        this.nativeAd = nativeAdBinding;
        this.drawerLayout = secondaryDrawer;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.bannerLayout = bannerLayout;
        this.titleText = titleText;
        this.textView = firstText;
    }

    /**
     * Returns the outer DrawerLayout passed as rootView, never secondaryDrawer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((DrawerLayout) rootView,
                rootView.findViewById(R.id.app_content),
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.base_scroll),
                rootView.findViewById(R.id.bg_drawer_top),
                rootView.findViewById(R.id.bg_feedback),
                rootView.findViewById(R.id.bg_main_top),
                rootView.findViewById(R.id.bg_popular_apps),
                rootView.findViewById(R.id.bg_privacy_policy),
                rootView.findViewById(R.id.cl_drawer),
                rootView.findViewById(R.id.cl_title),
                (DrawerLayout) rootView,
                rootView.findViewById(R.id.func_call_locator),
                rootView.findViewById(R.id.func_call_screen),
                rootView.findViewById(R.id.func_gps_location),
                rootView.findViewById(R.id.func_number_locator),
                rootView.findViewById(R.id.func_photo_dialer),
                rootView.findViewById(R.id.func_popular_apps),
                rootView.findViewById(R.id.gl_bottom),
                rootView.findViewById(R.id.gl_left),
                rootView.findViewById(R.id.gl_right),
                rootView.findViewById(R.id.iv_app_icon),
                rootView.findViewById(R.id.iv_drawer_logo),
                rootView.findViewById(R.id.iv_gift),
                rootView.findViewById(R.id.iv_menu),
                rootView.findViewById(R.id.iv_nav_feedback),
                rootView.findViewById(R.id.iv_nav_popular),
                rootView.findViewById(R.id.iv_nav_privacy),
                rootView.findViewById(R.id.ll_theme),
                NativeAdBigBinding.bind(rootView.findViewById(R.id.native_ad)),
                rootView.findViewById(R.id.rv_theme_preview),
                rootView.findViewById(R.id.scroll_shadow),
                rootView.findViewById(R.id.text_view),
                rootView.findViewById(R.id.tv_app_name),
                rootView.findViewById(R.id.tv_call_locator),
                rootView.findViewById(R.id.tv_call_screen),
                rootView.findViewById(R.id.tv_country_label),
                rootView.findViewById(R.id.tv_drawer_popular_apps),
                rootView.findViewById(R.id.tv_feedback),
                rootView.findViewById(R.id.tv_gps_location),
                rootView.findViewById(R.id.tv_number_locator),
                rootView.findViewById(R.id.tv_photo_dialer),
                rootView.findViewById(R.id.tv_popular_apps),
                rootView.findViewById(R.id.tv_privacy_policy),
                rootView.findViewById(R.id.tv_theme_title),
                rootView.findViewById(R.id.tv_title));
    }
}
