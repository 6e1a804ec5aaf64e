package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.osmdroid.views.MapView;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityOsmFindAddressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView coordinatesText;

    /**
     * bottomLayout, centerLayout and topLayout are adjacent ConstraintLayout arguments after
     * searchLayout. Their order alone decides which view each field holds.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout centerLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView recenterIcon;

    /**
     * Arguments are positional, and the ImageView and TextView slots are interleaved. Moving one
     * shifts every later view of the same type into the wrong field.
     */
    public ActivityOsmFindAddressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchLayout,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout centerLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull MapView map,
            @NonNull ImageView markerIcon,
            @NonNull AppCompatImageView backButton,
            @NonNull ImageView mapPinIcon,
            @NonNull ImageView searchIcon,
            @NonNull ImageView clearIcon,
            @NonNull TextView instructionText,
            @NonNull ImageView recenterIcon,
            @NonNull ImageView locationIcon,
            @NonNull TextView addressText,
            @NonNull TextView searchText,
            @NonNull TextView coordinatesText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.addressText = addressText;
        this.coordinatesText = coordinatesText;
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.topLayout = topLayout;
        this.searchIcon = searchIcon;
        this.recenterIcon = recenterIcon;
    }

    /**
     * Returns the rootView given to the constructor, unchanged.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
