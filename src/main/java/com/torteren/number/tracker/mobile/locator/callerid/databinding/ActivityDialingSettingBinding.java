package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the dialing settings screen. Only the views kept as fields are reachable after
 * construction.
 */
public final class ActivityDialingSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ImageView soundSwitch;

    @NonNull
    public final ImageView vibrationSwitch;

    /**
     * A nested binding of the NativeAdCornerBigBinding type, not a View.
     */
    @NonNull
    public final NativeAdCornerBigBinding nativeAd;

    @NonNull
    public final ConstraintLayout dialingToneLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional, with long runs of ConstraintLayout, ImageView and TextView.
     * Reordering them compiles but binds the wrong views.
     */
    public ActivityDialingSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull ConstraintLayout layoutToggles,
            @NonNull ConstraintLayout layoutFlash, @NonNull ConstraintLayout layoutVibrate,
            @NonNull AppCompatImageView backButton, @NonNull ImageView spacing1,
            @NonNull ImageView vibrateImage, @NonNull ImageView flashImage,
            @NonNull ImageView imageView4, @NonNull NativeAdCornerBigBinding nativeAd,
            @NonNull NativeAdCornerSmallBinding nativeAdSmall, @NonNull TextView tvFlashLabel,
            @NonNull TextView tvFlashToggle, @NonNull TextView tvVibrate,
            @NonNull TextView tvVibrateLabel, @NonNull TextView txtSettings) {
        this.rootView = rootView;
        this.banner = container;
        this.backButton = backButton;
        this.soundSwitch = vibrateImage;
        this.vibrationSwitch = flashImage;
        this.nativeAd = nativeAd;
        this.dialingToneLayout = layoutToggles;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
