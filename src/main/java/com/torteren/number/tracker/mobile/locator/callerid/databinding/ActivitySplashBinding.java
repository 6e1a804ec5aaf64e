package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root, the progress bar and the action button. The other constructor arguments
 * are not stored.
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button actionButton;

    /**
     * Arguments are positional. The two AppCompatImageView and the two AppCompatTextView slots are
     * adjacent pairs that a swap would not flag.
     */
    public ActivitySplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView appIcon,
            @NonNull AppCompatImageView integrationLogo,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView errorText,
            @NonNull AppCompatTextView loadingText,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
