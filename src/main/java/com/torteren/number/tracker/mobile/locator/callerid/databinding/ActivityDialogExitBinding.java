package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the exit dialog. The two container fields take their values from arguments with
 * different names.
 */
public final class ActivityDialogExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final NativeAdExitBinding nativeAd;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final AppCompatTextView tvYes;

    public ActivityDialogExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnYesLayout, @NonNull FrameLayout clParent,
            @NonNull NativeAdExitBinding nativeAd, @NonNull AppCompatTextView exitButton,
            @NonNull AppCompatTextView tvExitTitle, @NonNull AppCompatTextView stayButton) {
        this.rootView = rootView;
        // leftContainer holds the view passed as btnYesLayout.
        this.leftContainer = btnYesLayout;
        // rightContainer holds the view passed as clParent.
        this.rightContainer = clParent;
        this.nativeAd = nativeAd;
        this.tvNo = exitButton;
        this.tvYes = stayButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
