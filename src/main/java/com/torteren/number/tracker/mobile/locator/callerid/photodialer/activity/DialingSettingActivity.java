/*
 * Builds the dialing settings screen by inflating its layout by hand, looking up each required
 * view and failing at once with a NullPointerException that names any missing resource, then
 * wrapping the views in binding objects. init sets the content view, styles the status bar,
 * attaches toggle listeners, and reads two saved boolean preferences to pick the on or off image
 * for each switch. setupViews binds the big native ad inside the included layout and requests a
 * medium-rectangle banner. When that banner loads, the native ad is hidden and the banner shown in
 * its place. setupViews dereferences settingsBinding, so it can only work after init has assigned
 * it.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AdConfig;
import com.AdHelper;
import com.AdLoadCallback;
import com.AdLoadTask;
import com.AppUtils;
import com.KeyboardVibrationToggleListener;
import com.NativeAdBinder;
import com.SoundToggleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityDialingSettingBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdCornerBigBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdCornerSmallBinding;

/**
 * DialingSettingActivity is an Activity responsible for changing tones and vibration.
 */
public class DialingSettingActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;


    /**
     * Assigned only in init. setupViews and the banner callback both read it, so init has to run
     * before them or they throw a NullPointerException.
     */
    public ActivityDialingSettingBinding settingsBinding;
    /**
     * Points at the big native ad include inside settingsBinding. The banner callback hides its
     * root when the banner arrives.
     */
    public NativeAdCornerBigBinding adBinding;

    /**
     * Copy of the saved keyboard-sound preference taken in init. It defaults to true when nothing
     * has been stored, and within this class it only chooses the initial switch image.
     */
    public boolean soundEnabled;
    public boolean vibrationEnabled;

    @Override
    public void setupViews() {
        // NativeAdBinder gets the ad's views from the binding. The rating bar is the exception: it
        // is found by id under the ad root.
        adBinding = settingsBinding.nativeAd;
        NativeAdBinder.bind(this,
                adBinding.rootView,
                adBinding.tvName,
                adBinding.tvDescription,
                (AppCompatRatingBar) adBinding.rootView.findViewById(R.id.rb_rating),
                adBinding.ivIcon,
                adBinding.btDownload,
                "94PHONELOCATORNEW_OTHER");
        // The anonymous AdLoadTask is created and load() is called on it straight away, so the
        // banner request starts during setupViews.
        new AdLoadTask() {

            public void load() {
                AdHelper.loadBanner(selfActivity, settingsBinding.banner, AdConfig.dialingSettingBanner, AdSize.MEDIUM_RECTANGLE, new AdLoadCallback() {

                    @Override
                    public void onAdLoaded() {
                        // The banner and the native ad take turns in the same screen area. Once
                        // the banner loads, the native ad is set to GONE so both are not shown. If
                        // the callback never fires, neither view's visibility is changed here.
                        adBinding.rootView.setVisibility(View.GONE);
                        settingsBinding.banner.setVisibility(View.VISIBLE);
                    }
                });
            }
        }.load();
    }

    @Override
    public void init() {

        // The layout is inflated with no parent and attachToRoot false. Its root is later cast to
        // ConstraintLayout and handed to setContentView, and that cast throws a ClassCastException
        // if the layout's root is any other view type.
        View rootView = getLayoutInflater().inflate(R.layout.activity_dialing_setting, null, false);
        // Every lookup below follows the same pattern: find the view by id, and if it is null,
        // throw an exception that carries the resource name.
        FrameLayout banner = (FrameLayout) rootView.findViewById(R.id.banner);
        if (banner == null) {
            throw missingViewException(rootView, R.id.banner);
        }
        ConstraintLayout dialingToneLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_dialing_tone);
        if (dialingToneLayout == null) {
            throw missingViewException(rootView, R.id.cl_dialing_tone);
        }
        ConstraintLayout dialingVibrationLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_dialing_vibration);
        if (dialingVibrationLayout == null) {
            throw missingViewException(rootView, R.id.cl_dialing_vibration);
        }
        ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_title);
        if (titleLayout == null) {
            throw missingViewException(rootView, R.id.cl_title);
        }
        AppCompatImageView backButton = (AppCompatImageView) rootView.findViewById(R.id.iv_back);
        if (backButton == null) {
            throw missingViewException(rootView, R.id.iv_back);
        }
        ImageView soundIcon = (ImageView) rootView.findViewById(R.id.iv_sound_icon);
        if (soundIcon == null) {
            throw missingViewException(rootView, R.id.iv_sound_icon);
        }
        ImageView soundSwitch = (ImageView) rootView.findViewById(R.id.iv_switch_sound);
        if (soundSwitch == null) {
            throw missingViewException(rootView, R.id.iv_switch_sound);
        }
        ImageView vibrationSwitch = (ImageView) rootView.findViewById(R.id.iv_switch_vibration);
        if (vibrationSwitch == null) {
            throw missingViewException(rootView, R.id.iv_switch_vibration);
        }
        ImageView vibrateIcon = (ImageView) rootView.findViewById(R.id.iv_vibrate_icon);
        if (vibrateIcon == null) {
            throw missingViewException(rootView, R.id.iv_vibrate_icon);
        }
        View nativeAdView = rootView.findViewById(R.id.native_ad);
        if (nativeAdView == null) {
            throw missingViewException(rootView, R.id.native_ad);
        }
        // The big ad binding is built with its generated bind() method. The small ad binding, by
        // contrast, is assembled by hand from views looked up under smallAdView.
        NativeAdCornerBigBinding bigAdBinding = NativeAdCornerBigBinding.bind(nativeAdView);
        View smallAdView = rootView.findViewById(R.id.native_ad_small);
        if (smallAdView == null) {
            throw missingViewException(rootView, R.id.native_ad_small);
        }

        // Views of the included small native ad layout
        Button downloadButton = (Button) smallAdView.findViewById(R.id.bt_download);
        if (downloadButton == null) {
            throw missingViewException(smallAdView, R.id.bt_download);
        }
        ConstraintLayout adLayout = (ConstraintLayout) smallAdView.findViewById(R.id.cl_ad);
        if (adLayout == null) {
            throw missingViewException(smallAdView, R.id.cl_ad);
        }
        CardView iconCard = (CardView) smallAdView.findViewById(R.id.cv_icon);
        if (iconCard == null) {
            throw missingViewException(smallAdView, R.id.cv_icon);
        }
        ImageView adBackground = (ImageView) smallAdView.findViewById(R.id.iv_ad_bg);
        if (adBackground == null) {
            throw missingViewException(smallAdView, R.id.iv_ad_bg);
        }
        ImageView iconView = (ImageView) smallAdView.findViewById(R.id.iv_icon);
        if (iconView == null) {
            throw missingViewException(smallAdView, R.id.iv_icon);
        }
        ImageView tagView = (ImageView) smallAdView.findViewById(R.id.iv_tag);
        if (tagView == null) {
            throw missingViewException(smallAdView, R.id.iv_tag);
        }
        // The small ad's root view itself must be a NativeAdView. It is passed to the binding
        // constructor twice, once as the root and once as the ad view.
        NativeAdView smallNativeAdView = (NativeAdView) smallAdView;
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) smallAdView.findViewById(R.id.rb_rating);
        if (ratingBar == null) {
            throw missingViewException(smallAdView, R.id.rb_rating);
        }
        Space starSpace = (Space) smallAdView.findViewById(R.id.space_star);
        if (starSpace == null) {
            throw missingViewException(smallAdView, R.id.space_star);
        }
        TextView descriptionView = (TextView) smallAdView.findViewById(R.id.tv_description);
        if (descriptionView == null) {
            throw missingViewException(smallAdView, R.id.tv_description);
        }
        TextView nameView = (TextView) smallAdView.findViewById(R.id.tv_name);
        if (nameView == null) {
            throw missingViewException(smallAdView, R.id.tv_name);
        }
        TextView scoreView = (TextView) smallAdView.findViewById(R.id.tv_score);
        if (scoreView == null) {
            throw missingViewException(smallAdView, R.id.tv_score);
        }
        NativeAdCornerSmallBinding smallAdBinding = new NativeAdCornerSmallBinding(smallNativeAdView,
                downloadButton, adLayout, iconCard, adBackground, iconView,
                tagView, smallNativeAdView, ratingBar, starSpace, descriptionView,
                nameView, scoreView);

        TextView defaultText = (TextView) rootView.findViewById(R.id.tv_default);
        if (defaultText == null) {
            throw missingViewException(rootView, R.id.tv_default);
        }
        TextView dialingToneText = (TextView) rootView.findViewById(R.id.tv_dialing_tone);
        if (dialingToneText == null) {
            throw missingViewException(rootView, R.id.tv_dialing_tone);
        }
        TextView dialingVibrationText = (TextView) rootView.findViewById(R.id.tv_dialing_vibration);
        if (dialingVibrationText == null) {
            throw missingViewException(rootView, R.id.tv_dialing_vibration);
        }
        TextView hintText = (TextView) rootView.findViewById(R.id.tv_hint);
        if (hintText == null) {
            throw missingViewException(rootView, R.id.tv_hint);
        }
        TextView vibrateHintText = (TextView) rootView.findViewById(R.id.tv_vibrate_hint);
        if (vibrateHintText == null) {
            throw missingViewException(rootView, R.id.tv_vibrate_hint);
        }
        // rootLayout is the same object as rootView. It is reused as the binding's root and as the
        // content view.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        settingsBinding = new ActivityDialingSettingBinding(rootLayout,
                banner, dialingToneLayout, dialingVibrationLayout, titleLayout,
                backButton, soundIcon, soundSwitch, vibrationSwitch, vibrateIcon,
                bigAdBinding, smallAdBinding, defaultText, dialingToneText,
                dialingVibrationText, hintText, vibrateHintText);
        setContentView(rootLayout);

        // Requests light status-bar content (dark font false, with 0.2f as the fallback alpha).
        // titleBar then offsets the given root layout so it is not drawn under the status bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false, 0.2f);
        statusBar.titleBar(settingsBinding.rootLayout).init();

        // Tone control
        settingsBinding.clDialingTone.setOnClickListener(new SoundToggleListener(this));

        // Touch tones control
        settingsBinding.ivSwitchSound.setOnClickListener(new SoundToggleListener(this));

        // Vibration control
        settingsBinding.ivSwitchVibration.setOnClickListener(new KeyboardVibrationToggleListener(this));
        // Both preferences default to true, so on a first run, with nothing saved yet, both
        // switches show the checked image.
        soundEnabled = AppUtils.getBooleanPref(this, "save_keyboard_sound_state", true);
        vibrationEnabled = AppUtils.getBooleanPref(this, "save_keyboard_vibration_state", true);
        // Image choice: icon_switch_checked means enabled and icon_switch_check means disabled.
        // The same rule is applied to the vibration switch below.
        if (soundEnabled) {
            settingsBinding.ivSwitchSound.setImageResource(R.mipmap.icon_switch_checked);
        } else {
            settingsBinding.ivSwitchSound.setImageResource(R.mipmap.icon_switch_check);
        }
        if (vibrationEnabled) {
            settingsBinding.ivSwitchVibration.setImageResource(R.mipmap.icon_switch_checked);
        } else {
            settingsBinding.ivSwitchVibration.setImageResource(R.mipmap.icon_switch_check);
        }
    }

    /**
     * Builds the exception thrown when a required view is absent from an inflated layout.
     */
    private static NullPointerException missingViewException(View view, int id) {
        // getResourceName turns the numeric id into its full resource name for the message. It
        // would itself throw Resources.NotFoundException for an id the resources do not know.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; this screen has nothing of its own to release.
        super.onDestroy();
    }
}
