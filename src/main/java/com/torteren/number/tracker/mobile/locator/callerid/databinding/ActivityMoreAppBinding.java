package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Exposes only the root, the banner and the icon. The other constructor arguments are not stored
 * on the instance.
 */
public final class ActivityMoreAppBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ImageView iconImage;

    public ActivityMoreAppBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
