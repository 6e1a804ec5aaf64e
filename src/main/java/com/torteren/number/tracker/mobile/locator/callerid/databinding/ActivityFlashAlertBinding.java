/*
 * Binds a layout with flash and shake switch images, a frequency SeekBar with its value text, a
 * test TextView, an ad FrameLayout and a nested NativeAdBigBinding. inflate creates
 * R.layout.activity_flash_alert and passes the root to bind, which looks up each id and calls the
 * constructor in a fixed order. The constructor copies the references into final fields, and
 * getRoot returns the root ConstraintLayout.
 */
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

public final class ActivityFlashAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final ImageView ivFlashSwitch;

    @NonNull
    public final ImageView ivFlashAlert;

    @NonNull
    public final ImageView ivFlashLogo;

    @NonNull
    public final ImageView ivShakeSwitch;

    /**
     * This is a binding object rather than a view; bind builds it from the view with id native_ad
     * through NativeAdBigBinding.bind.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;

    @NonNull
    public final View vFooter;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView tvFrequencyValue;

    @NonNull
    public final TextView tvTest;

    /**
     * Parameter order does not follow field order: ivBack comes after ivShake rather than near the
     * top, and bind passes R.id.iv_back in that same position. Many parameters share the ImageView
     * or TextView type, so a mismatched position still compiles but puts the wrong widget in a
     * field.
     */
    public ActivityFlashAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAd, @NonNull NestedScrollView nsv,
            @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3,
            @NonNull ImageView ivFlashSwitch, @NonNull ImageView ivFlashAlert,
            @NonNull ImageView ivFlashLogo, @NonNull ImageView ivShake,
            @NonNull ImageView ivBack, @NonNull ImageView ivShakeSwitch,
            @NonNull NativeAdBigBinding nativeAd, @NonNull View vFooter,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvFrequency,
            @NonNull TextView tvTitle, @NonNull TextView tvFlashAlert,
            @NonNull TextView tvFrequencyValue, @NonNull TextView tvTest,
            @NonNull TextView tvShake, @NonNull TextView tvSound,
            @NonNull TextView tvVibrate) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.ivFlashSwitch = ivFlashSwitch;
        this.ivFlashAlert = ivFlashAlert;
        this.ivFlashLogo = ivFlashLogo;
        this.ivShakeSwitch = ivShakeSwitch;
        this.nativeAd = nativeAd;
        this.vFooter = vFooter;
        this.seekBar = seekBar;
        this.tvFrequencyValue = tvFrequencyValue;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned tree is detached and
        // bind receives the layout's own root.
        return bind(inflater.inflate(R.layout.activity_flash_alert, null, false));
    }

    @NonNull
    public static ActivityFlashAlertBinding bind(@NonNull View v) {
        // The root is cast to ConstraintLayout and each lookup is cast to its parameter type, so a
        // type mismatch throws ClassCastException here. Plain lookups are not null-checked, so an
        // id missing from the layout leaves null in a @NonNull field until that field is used.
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
