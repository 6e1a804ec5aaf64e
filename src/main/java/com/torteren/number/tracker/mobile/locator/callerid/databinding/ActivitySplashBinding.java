/*
 * Binds the splash screen. inflate builds R.layout.activity_splash with no parent, bind finds
 * eight views by id, and the constructor keeps only the root, the progress bar and the start
 * button. The guideline, the two logos and the error and loading texts are looked up but
 * discarded.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button tvStart;

    /**
     * Two fields take new names: progressBar becomes progress, and actionButton becomes tvStart,
     * which is a Button despite its tv prefix.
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
        this.progress = progressBar;
        this.tvStart = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // For example, the view with id tv_start is the eighth argument, so it must be a Button or
        // the call throws ClassCastException; it ends up in tvStart.
        return new ActivitySplashBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.guideline),
                rootView.findViewById(R.id.iv_icon), rootView.findViewById(R.id.iv_logo),
                rootView.findViewById(R.id.progress), rootView.findViewById(R.id.tv_error),
                rootView.findViewById(R.id.tv_loading), rootView.findViewById(R.id.tv_start));
    }
}
