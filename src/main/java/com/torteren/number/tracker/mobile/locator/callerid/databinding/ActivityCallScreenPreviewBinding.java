/*
 * Holds typed references to the views of the call-screen preview layout. inflate builds the whole
 * view tree and looks up each child by id in a single constructor call. The nested native-ad views
 * are wrapped in their own NativeAdSmallBinding, so callers reach them through nativeAdSmall
 * instead of by further id lookups.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_call_screen_preview: the theme gallery and the apply / download panel.
 */
public final class ActivityCallScreenPreviewBinding implements ViewBinding {
    /**
     * Root of the inflated layout. getRoot returns it typed as ConstraintLayout, so callers need
     * no cast.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final View bgWatchReward;
    @NonNull
    public final ConstraintLayout clApplyAll;
    @NonNull
    public final FrameLayout flAd;
    /**
     * A ConstraintLayout Group changes the visibility of every view it references together, so
     * this group and groupWatch each show or hide their views as one unit.
     */
    @NonNull
    public final Group groupDownloading;
    @NonNull
    public final Group groupWatch;
    @NonNull
    public final ImageView ivApplyToContact;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final NativeAdSmallBinding nativeAdSmall;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvInstall;
    @NonNull
    public final TextView tvWatch;

    public ActivityCallScreenPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull View bgWatchReward, @NonNull ConstraintLayout clApplyAll, @NonNull FrameLayout flAd,
            @NonNull Group groupDownloading, @NonNull Group groupWatch, @NonNull ImageView ivApplyToContact,
            @NonNull ImageView ivBack, @NonNull NativeAdSmallBinding nativeAdSmall, @NonNull ProgressBar progressBar,
            @NonNull TextView tvInstall, @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.banner = banner;
        this.bgWatchReward = bgWatchReward;
        this.clApplyAll = clApplyAll;
        this.flAd = flAd;
        this.groupDownloading = groupDownloading;
        this.groupWatch = groupWatch;
        this.ivApplyToContact = ivApplyToContact;
        this.ivBack = ivBack;
        this.nativeAdSmall = nativeAdSmall;
        this.progressBar = progressBar;
        this.tvInstall = tvInstall;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not turned into layout params
        // here and take effect only once the caller attaches the root.
        View v = inflater.inflate(R.layout.activity_call_screen_preview, null, false);
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Every id must
        // exist in the layout, because findViewById returns null for a missing id even though the
        // fields are marked NonNull.
        return new ActivityCallScreenPreviewBinding((ConstraintLayout) v, v.findViewById(R.id.banner),
                v.findViewById(R.id.bg_watch_reward), v.findViewById(R.id.cl_apply_all), v.findViewById(R.id.fl_ad),
                v.findViewById(R.id.group_downloading), v.findViewById(R.id.group_watch),
                v.findViewById(R.id.iv_apply_to_contact), v.findViewById(R.id.iv_back),
                NativeAdSmallBinding.bind(v.findViewById(R.id.native_ad_small)), v.findViewById(R.id.progress_bar),
                v.findViewById(R.id.tv_install), v.findViewById(R.id.tv_watch));
    }
}
