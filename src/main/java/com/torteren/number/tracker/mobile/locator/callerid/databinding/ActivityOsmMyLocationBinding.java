package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.osmdroid.views.MapView;

public final class ActivityOsmMyLocationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView myLocationButton;

    @NonNull
    public final ImageView markerIcon;

    @NonNull
    public final TextView latitudeText;

    @NonNull
    public final TextView longitudeText;

    /**
     * Comes from the argument right after rootView. Both are ConstraintLayout, so swapping them
     * makes getRoot return this panel instead.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * latitudeText and longitudeText are separated by titleText, and all three are TextView. Their
     * order must match the callers exactly.
     */
    public ActivityOsmMyLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoLayout,
            @NonNull MapView mapView,
            @NonNull AppCompatImageView myLocationButton,
            @NonNull ImageView markerIcon,
            @NonNull ConstraintLayout coordinatesLayout,
            @NonNull TextView latitudeText,
            @NonNull TextView titleText,
            @NonNull TextView longitudeText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.myLocationButton = myLocationButton;
        this.markerIcon = markerIcon;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
