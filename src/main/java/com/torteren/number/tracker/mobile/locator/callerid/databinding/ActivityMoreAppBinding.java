/*
 * Keeps the back button, the Banner widget and the root ConstraintLayout of the more-apps screen
 * as final fields. The constructor takes five views and drops rootLayout and tvTitle. There is no
 * inflate or bind here, so the caller passes views it has already found.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ActivityMoreAppBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivBack;

    public ActivityMoreAppBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Banner banner,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
