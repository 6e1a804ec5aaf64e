/*
 * Wraps the main screen layout, whose root is a DrawerLayout, in typed fields. inflate builds the
 * view tree from R.layout.activity_main and hands it to bind. bind looks up each child by id and
 * passes all 46 results to the constructor in parameter order. The constructor keeps 21 of them,
 * including a nested NativeAdBigBinding for the ad area, and drops the guidelines, the scroll
 * views, the drawer container, the icons and most labels.
 */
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

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final View bgDrawerTop;

    @NonNull
    public final View bgFeedback;

    @NonNull
    public final View bgMainTop;

    @NonNull
    public final View bgPopularApps;

    @NonNull
    public final View bgPrivacyPolicy;

    @NonNull
    public final LottieAnimationView ivGift;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final RecyclerView rvThemePreview;

    /**
     * Built in bind by passing the view with id native_ad to NativeAdBigBinding.bind, and then
     * stored as it is.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;

    /**
     * Filled from the secondaryDrawer argument, not from a lookup by id.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ConstraintLayout funcCallLocator;

    @NonNull
    public final ConstraintLayout funcCallScreen;

    @NonNull
    public final ConstraintLayout funcGpsLocation;

    @NonNull
    public final ConstraintLayout funcNumberLocator;

    @NonNull
    public final ConstraintLayout funcPhotoDialer;

    @NonNull
    public final ConstraintLayout funcPopularApps;

    @NonNull
    public final ConstraintLayout llTheme;

    /**
     * One of only two TextView arguments kept, along with textView; tvGpsLocation, a
     * GradientTextView, and the other labels are dropped.
     */
    @NonNull
    public final TextView tvCallScreen;

    @NonNull
    public final TextView textView;


    /**
     * Only 21 of the 46 parameters are stored in fields; the rest are accepted and then dropped
     * when the constructor returns.
     */
    public ActivityMainBinding(
            @NonNull DrawerLayout rootView,
            @NonNull ConstraintLayout appContent,
            @NonNull FrameLayout banner,
            @NonNull NestedScrollView baseScroll,
            @NonNull View bgDrawerTop,
            @NonNull View bgFeedback,
            @NonNull View bgMainTop,
            @NonNull View bgPopularApps,
            @NonNull View bgPrivacyPolicy,
            @NonNull ConstraintLayout clDrawer,
            @NonNull ConstraintLayout clTitle,
            @NonNull DrawerLayout secondaryDrawer,
            @NonNull ConstraintLayout funcCallLocator,
            @NonNull ConstraintLayout funcCallScreen,
            @NonNull ConstraintLayout funcGpsLocation,
            @NonNull ConstraintLayout funcNumberLocator,
            @NonNull ConstraintLayout funcPhotoDialer,
            @NonNull ConstraintLayout funcPopularApps,
            @NonNull Guideline glBottom,
            @NonNull Guideline glLeft,
            @NonNull Guideline glRight,
            @NonNull ImageView ivAppIcon,
            @NonNull ImageView ivDrawerLogo,
            @NonNull LottieAnimationView ivGift,
            @NonNull AppCompatImageView ivMenu,
            @NonNull ImageView ivNavFeedback,
            @NonNull ImageView ivNavPopular,
            @NonNull ImageView ivNavPrivacy,
            @NonNull ConstraintLayout llTheme,
            @NonNull NativeAdBigBinding nativeAd,
            @NonNull RecyclerView rvThemePreview,
            @NonNull ImageView scrollShadow,
            @NonNull TextView textView,
            @NonNull TextView tvAppName,
            @NonNull TextView tvCallLocator,
            @NonNull TextView tvCallScreen,
            @NonNull TextView tvCountryLabel,
            @NonNull TextView tvDrawerPopularApps,
            @NonNull TextView tvFeedback,
            @NonNull GradientTextView tvGpsLocation,
            @NonNull TextView tvNumberLocator,
            @NonNull TextView tvPhotoDialer,
            @NonNull TextView tvPopularApps,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvThemeTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.bgDrawerTop = bgDrawerTop;
        this.bgFeedback = bgFeedback;
        this.bgMainTop = bgMainTop;
        this.bgPopularApps = bgPopularApps;
        this.bgPrivacyPolicy = bgPrivacyPolicy;
        this.ivGift = ivGift;
        this.ivMenu = ivMenu;
        this.rvThemePreview = rvThemePreview;
        this.nativeAd = nativeAd;
        // bind passes (DrawerLayout) rootView as both the first and the twelfth argument, so after
        // construction binding.drawerLayout == binding.rootView is true.
        this.drawerLayout = secondaryDrawer;
        this.funcCallLocator = funcCallLocator;
        this.funcCallScreen = funcCallScreen;
        this.funcGpsLocation = funcGpsLocation;
        this.funcNumberLocator = funcNumberLocator;
        this.funcPhotoDialer = funcPhotoDialer;
        this.funcPopularApps = funcPopularApps;
        this.llTheme = llTheme;
        this.tvCallScreen = tvCallScreen;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root comes back detached and gets no LayoutParams built
     * from its layout_ attributes; the caller must attach it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root must be a DrawerLayout or the first cast throws. The arguments must match the
        // constructor one by one, all 46 of them, and same-typed neighbours such as the six func_
        // ConstraintLayouts would swap silently if reordered.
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
