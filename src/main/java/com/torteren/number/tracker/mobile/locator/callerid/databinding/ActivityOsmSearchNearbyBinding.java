/*
 * Binds the nearby-search screen. inflate creates the tree from
 * R.layout.activity_osm_search_nearby, bind looks up ten views by id, and the constructor keeps
 * six of them. Two fields have names that differ from their constructor arguments but match their
 * ids, so the RecyclerView and the SlidingUpPanelLayout appear as rvSearchPlaceTypeList and
 * slidingupRouteContainer. The MapView, both RelativeLayouts and the title text are found but not
 * stored.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.osmdroid.views.MapView;

public final class ActivityOsmSearchNearbyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivRouteLocate;

    @NonNull
    public final RecyclerView rvSearchPlaceTypeList;

    @NonNull
    public final SlidingUpPanelLayout slidingupRouteContainer;

    @NonNull
    public final ConstraintLayout clTitle;

    public ActivityOsmSearchNearbyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle,
            @NonNull MapView mapView,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivRouteLocate,
            @NonNull RelativeLayout mapRelativeLayout,
            @NonNull RelativeLayout mainRelativeLayout,
            @NonNull RecyclerView nearbyPlacesRecyclerview,
            @NonNull SlidingUpPanelLayout slidingLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivRouteLocate = ivRouteLocate;
        this.rvSearchPlaceTypeList = nearbyPlacesRecyclerview;
        this.slidingupRouteContainer = slidingLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes parent to inflate so the root gets LayoutParams of the parent's type, but always with
     * attach set to false. Attachment then happens only through addView, and only when
     * attachToParent is true. With attachToParent true, parent must not be null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityOsmSearchNearbyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_osm_search_nearby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOsmSearchNearbyBinding bind(@NonNull View root) {
        // For example, the view with id rv_search_place_type_list is the eighth argument; it
        // arrives as nearbyPlacesRecyclerview and ends up in rvSearchPlaceTypeList. Meanwhile
        // rl_map and rl_panel feed mapRelativeLayout and mainRelativeLayout, and both are dropped.
        return new ActivityOsmSearchNearbyBinding((ConstraintLayout) root, root.findViewById(R.id.cl_title),
                root.findViewById(R.id.fragment_route_map), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_route_locate), root.findViewById(R.id.rl_map), root.findViewById(R.id.rl_panel),
                root.findViewById(R.id.rv_search_place_type_list), root.findViewById(R.id.slidingup_route_container),
                root.findViewById(R.id.tv_default));
    }
}
