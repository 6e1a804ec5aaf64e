/*
 * Keeps references to a banner FrameLayout, a back image, sound and vibration switch images, a
 * tone ConstraintLayout and a nested NativeAdCornerBigBinding. All of them are passed in by the
 * caller, since nothing here inflates or finds views. rootLayout and rootView name the same
 * object, and getRoot returns it.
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

public final class ActivityDialingSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivSwitchSound;

    @NonNull
    public final ImageView ivSwitchVibration;

    @NonNull
    public final NativeAdCornerBigBinding nativeAd;

    @NonNull
    public final ConstraintLayout clDialingTone;

    /**
     * Assigned from the rootView parameter rather than a separate view, so it is always the same
     * ConstraintLayout that rootView and getRoot give.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are stored without null checks. The two switch ImageViews share a type, so their
     * order at the call site decides which one is sound and which is vibration.
     */
    public ActivityDialingSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull ConstraintLayout clDialingTone,
            @NonNull ConstraintLayout clDialingVibration, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSoundIcon,
            @NonNull ImageView ivSwitchSound, @NonNull ImageView ivSwitchVibration,
            @NonNull ImageView ivVibrateIcon, @NonNull NativeAdCornerBigBinding nativeAd,
            @NonNull NativeAdCornerSmallBinding nativeAdSmall, @NonNull TextView tvDefault,
            @NonNull TextView tvDialingTone, @NonNull TextView tvDialingVibration,
            @NonNull TextView tvHint, @NonNull TextView tvVibrateHint) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivSwitchSound = ivSwitchSound;
        this.ivSwitchVibration = ivSwitchVibration;
        this.nativeAd = nativeAd;
        this.clDialingTone = clDialingTone;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
