package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is final and set once in the constructor, so a binding never changes which views it
 * points to. Fields are public for direct access from the screen code.
 */
public final class ActivityGpsLocationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Held as a binding object rather than a View, so the ad views are reached through its own
     * fields, not through getRoot of this class.
     */
    @NonNull
    public final NativeAdCornerBigBinding nativeAdBinding;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout mapLayout;

    @NonNull
    public final ConstraintLayout gpsInfoLayout;

    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final ConstraintLayout latitudeLayout;

    @NonNull
    public final ConstraintLayout longitudeLayout;

    @NonNull
    public final ConstraintLayout accuracyLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * Arguments are positional, and many share the ConstraintLayout, ImageView or TextView type. A
     * swapped pair still compiles but binds the wrong views. Only the fields declared above are
     * kept on the instance.
     */
    public ActivityGpsLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout mapLayout,
            @NonNull ConstraintLayout detailLayout,
            @NonNull ConstraintLayout gpsInfoLayout,
            @NonNull ConstraintLayout addressLayout,
            @NonNull ConstraintLayout latitudeLayout,
            @NonNull ConstraintLayout longitudeLayout,
            @NonNull ConstraintLayout accuracyLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage,
            @NonNull ImageView sixthImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull AppCompatImageView backImage,
            @NonNull ImageView seventhImage,
            @NonNull ImageView eighthImage,
            @NonNull ShapeableImageView bannerImage,
            @NonNull NativeAdCornerBigBinding nativeAdBinding,
            @NonNull ScrollView scrollView,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.mapLayout = mapLayout;
        this.gpsInfoLayout = gpsInfoLayout;
        this.addressLayout = addressLayout;
        this.latitudeLayout = latitudeLayout;
        this.longitudeLayout = longitudeLayout;
        this.accuracyLayout = accuracyLayout;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.detailLayout = detailLayout;
        this.backImage = backImage;
        this.nativeAdBinding = nativeAdBinding;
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
