package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Binding for the map screen. Several fields take their values from arguments with other names.
 */
public final class ActivityGoogleMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ImageView locateButton;

    @NonNull
    public final TextView addressText;

    public ActivityGoogleMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull FrameLayout mapContainer, @NonNull AppCompatImageView backButton,
            @NonNull ImageView imageView, @NonNull ImageView iconImage,
            @NonNull TextView tvHeadline, @NonNull TextView addressText) {
        this.rootView = rootView;
        // topLayout holds the view passed as headerLayout.
        this.topLayout = headerLayout;
        // bottomLayout holds the view passed as footerLayout.
        this.bottomLayout = footerLayout;
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        // locateButton holds the view passed as imageView, not the one passed as iconImage.
        this.locateButton = imageView;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_google_map, null, false));
    }

    @NonNull
    public static ActivityGoogleMapBinding bind(@NonNull View root) {
        return new ActivityGoogleMapBinding((ConstraintLayout) root, root.findViewById(R.id.cl_map_title),
                root.findViewById(R.id.cl_place), root.findViewById(R.id.fl_map), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_my_location), root.findViewById(R.id.iv_place_icon),
                root.findViewById(R.id.tv_default), root.findViewById(R.id.tv_map_address));
    }
}
