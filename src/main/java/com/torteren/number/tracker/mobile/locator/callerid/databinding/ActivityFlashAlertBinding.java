package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Binding for the flash alert screen. Its fields are final and set once in the constructor.
 */
public final class ActivityFlashAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final View topView;

    @NonNull
    public final View middleView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final ImageView soundIcon;

    @NonNull
    public final ImageView vibrateIcon;

    /**
     * A nested binding, not a View.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;

    @NonNull
    public final View footerView;

    /**
     * Progress limits come from the view's own attributes. Nothing here sets or checks them.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Takes many same-typed arguments, ten TextViews and seven ImageViews among them. Only
     * position decides which view lands in which field, so keep callers in the same order.
     */
    public ActivityFlashAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull NestedScrollView scrollView,
            @NonNull View topView, @NonNull View middleView, @NonNull View bottomView,
            @NonNull ImageView flashIcon, @NonNull ImageView alertIcon,
            @NonNull ImageView soundIcon, @NonNull ImageView groupIcon,
            @NonNull ImageView headerIcon, @NonNull ImageView vibrateIcon,
            @NonNull NativeAdBigBinding nativeAd, @NonNull View footerView,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView statusText,
            @NonNull TextView screenTitle, @NonNull TextView flashTitle,
            @NonNull TextView titleText, @NonNull TextView descriptionText,
            @NonNull TextView alertTitle, @NonNull TextView soundTitle,
            @NonNull TextView vibrateTitle) {
        this.rootView = rootView;
        this.adContainer = container;
        this.backIcon = headerIcon;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.flashIcon = flashIcon;
        this.alertIcon = alertIcon;
        this.soundIcon = soundIcon;
        this.vibrateIcon = vibrateIcon;
        this.nativeAd = nativeAd;
        this.footerView = footerView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_flash_alert, null, false));
    }

    @NonNull
    public static ActivityFlashAlertBinding bind(@NonNull View v) {
        return new ActivityFlashAlertBinding((ConstraintLayout) v, v.findViewById(R.id.fl_ad), v.findViewById(R.id.nsv),
                v.findViewById(R.id.v_line1), v.findViewById(R.id.v_line2), v.findViewById(R.id.v_line3),
                v.findViewById(R.id.iv_flash_switch), v.findViewById(R.id.iv_flash_alert), v.findViewById(R.id.iv_flash_logo),
                v.findViewById(R.id.iv_shake), v.findViewById(R.id.iv_back), v.findViewById(R.id.iv_shake_switch),
                NativeAdBigBinding.bind(v.findViewById(R.id.native_ad)), v.findViewById(R.id.v_footer), v.findViewById(R.id.seek_bar),
                v.findViewById(R.id.tv_frequency), v.findViewById(R.id.tv_title), v.findViewById(R.id.tv_flash_alert),
                v.findViewById(R.id.tv_frequency_value), v.findViewById(R.id.tv_test), v.findViewById(R.id.tv_shake),
                v.findViewById(R.id.tv_sound), v.findViewById(R.id.tv_vibrate));
    }
}
