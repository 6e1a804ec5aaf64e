/*
 * Holds typed references to the views of the GPS tools screen so callers reach them as fields
 * instead of looking them up by id. The constructor takes 33 views and keeps 14 of them in final
 * fields. It drops the per-tool icons and labels, the scroll view and a few more image and text
 * views. The class has no inflate or bind method, so whoever builds it must pass every view,
 * already found, in the exact parameter order. getRoot returns the ConstraintLayout that was
 * passed first.
 */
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

public final class ActivityGpsLocationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An AppCompatImageView that is passed as the twenty-fifth argument, after all six tool
     * labels.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The ad area's binding arrives already built as a constructor argument; it is not created
     * here from a subtree.
     */
    @NonNull
    public final NativeAdCornerBigBinding nativeAdBinding;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * It has no gpsRoute prefix, yet it is passed fourth, right after clTitle and ahead of
     * gpsRouteAdArea.
     */
    @NonNull
    public final ConstraintLayout funcCompass;

    @NonNull
    public final ConstraintLayout gpsRouteFuncFindAddress;

    @NonNull
    public final ConstraintLayout gpsRouteFuncLiveTraffic;

    @NonNull
    public final ConstraintLayout gpsRouteFuncMyLocation;

    @NonNull
    public final ConstraintLayout gpsRouteFuncRouteFinder;

    @NonNull
    public final ConstraintLayout gpsRouteFuncSatelliteMap;

    @NonNull
    public final ConstraintLayout gpsRouteFuncSearchNearby;

    @NonNull
    public final ConstraintLayout gpsRouteFuncSpeedCameraRadar;

    /**
     * It is passed as the fifth constructor argument, before the seven gpsRouteFunc containers,
     * even though it is declared last among the fields.
     */
    @NonNull
    public final ConstraintLayout gpsRouteAdArea;

    public ActivityGpsLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner,
            @NonNull ConstraintLayout clTitle,
            @NonNull ConstraintLayout funcCompass,
            @NonNull ConstraintLayout gpsRouteAdArea,
            @NonNull ConstraintLayout gpsRouteFuncFindAddress,
            @NonNull ConstraintLayout gpsRouteFuncLiveTraffic,
            @NonNull ConstraintLayout gpsRouteFuncMyLocation,
            @NonNull ConstraintLayout gpsRouteFuncRouteFinder,
            @NonNull ConstraintLayout gpsRouteFuncSatelliteMap,
            @NonNull ConstraintLayout gpsRouteFuncSearchNearby,
            @NonNull ConstraintLayout gpsRouteFuncSpeedCameraRadar,
            @NonNull ImageView gpsRouteIvCompass,
            @NonNull ImageView gpsRouteIvFindAddress,
            @NonNull ImageView gpsRouteIvMyLocation,
            @NonNull ImageView gpsRouteIvSatelliteMap,
            @NonNull ImageView gpsRouteIvSearchNearby,
            @NonNull ImageView gpsRouteIvSpeedCameraRadar,
            @NonNull TextView gpsRouteTvCompass,
            @NonNull TextView gpsRouteTvFindAddress,
            @NonNull TextView gpsRouteTvMyLocation,
            @NonNull TextView gpsRouteTvSatelliteMap,
            @NonNull TextView gpsRouteTvSearchNearby,
            @NonNull TextView gpsRouteTvSpeedCameraRadar,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivCompassIvLiveTraffic,
            @NonNull ImageView ivInnerRadarTag,
            @NonNull ShapeableImageView ivRouteFinder,
            @NonNull NativeAdCornerBigBinding nativeAdBinding,
            @NonNull ScrollView scrollView,
            @NonNull TextView tvCompass,
            @NonNull TextView tvDefault,
            @NonNull TextView tvRouteFinder) {
        // Assignment order here does not matter; only which parameter feeds which field does.
        // Arguments that are not assigned are not reachable from the binding afterwards.
        this.rootView = rootView;
        this.banner = banner;
        this.clTitle = clTitle;
        this.funcCompass = funcCompass;
        this.gpsRouteFuncFindAddress = gpsRouteFuncFindAddress;
        this.gpsRouteFuncLiveTraffic = gpsRouteFuncLiveTraffic;
        this.gpsRouteFuncMyLocation = gpsRouteFuncMyLocation;
        this.gpsRouteFuncRouteFinder = gpsRouteFuncRouteFinder;
        this.gpsRouteFuncSatelliteMap = gpsRouteFuncSatelliteMap;
        this.gpsRouteFuncSearchNearby = gpsRouteFuncSearchNearby;
        this.gpsRouteFuncSpeedCameraRadar = gpsRouteFuncSpeedCameraRadar;
        this.gpsRouteAdArea = gpsRouteAdArea;
        this.ivBack = ivBack;
        this.nativeAdBinding = nativeAdBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
