/*
 * Binds a layout with a map FrameLayout, title and place ConstraintLayouts, a back image, a
 * my-location image and an address TextView. inflate creates R.layout.activity_google_map and
 * passes its root to bind, which looks up eight ids below it and calls the constructor. Final
 * fields then keep the references, and getRoot returns the root.
 */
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

public final class ActivityGoogleMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMapTitle;

    @NonNull
    public final ConstraintLayout clPlace;

    @NonNull
    public final FrameLayout flMap;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final TextView tvMapAddress;

    /**
     * Arguments are stored without null checks; ivMyLocation and ivPlaceIcon are both ImageView,
     * so only their order tells them apart.
     */
    public ActivityGoogleMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMapTitle, @NonNull ConstraintLayout clPlace,
            @NonNull FrameLayout flMap, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivMyLocation, @NonNull ImageView ivPlaceIcon,
            @NonNull TextView tvDefault, @NonNull TextView tvMapAddress) {
        this.rootView = rootView;
        this.clMapTitle = clMapTitle;
        this.clPlace = clPlace;
        this.flMap = flMap;
        this.ivBack = ivBack;
        this.ivMyLocation = ivMyLocation;
        this.tvMapAddress = tvMapAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false give a detached tree, whose root is passed straight
        // to bind.
        return bind(inflater.inflate(R.layout.activity_google_map, null, false));
    }

    @NonNull
    public static ActivityGoogleMapBinding bind(@NonNull View root) {
        // No lookup is null-checked, so an absent id ends up as null in a @NonNull field. The root
        // cast and each typed lookup throw ClassCastException when the layout's view types differ
        // from the parameters.
        return new ActivityGoogleMapBinding((ConstraintLayout) root, root.findViewById(R.id.cl_map_title),
                root.findViewById(R.id.cl_place), root.findViewById(R.id.fl_map), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_my_location), root.findViewById(R.id.iv_place_icon),
                root.findViewById(R.id.tv_default), root.findViewById(R.id.tv_map_address));
    }
}
