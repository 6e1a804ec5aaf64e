/*
 * Holds the views of the find-address map screen that callers use after layout: the title bar, the
 * route and search areas, the my-location and share buttons, and the address and coordinate
 * labels. The constructor takes 18 views and keeps 9. The MapView, the place panel, the close
 * button, the icons and several labels are passed in but discarded, so the map itself cannot be
 * reached through this binding.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.osmdroid.views.MapView;

public final class ActivityOsmFindAddressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Assigned from the fifteenth argument; tvLatlng is the seventeenth, with tvDefault between
     * them.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLatlng;

    /**
     * clTitle, clShowRoute and clSearch are adjacent ConstraintLayout arguments after
     * clPlace. Their order alone decides which view each field holds.
     */
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout clShowRoute;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final ImageView ivShare;

    /**
     * ivSearchText is typed TextView although it sits among the ImageView arguments. Passing an
     * icon in that slot is a compile error, but swapping ivMyLocation and ivShare is not.
     */
    public ActivityOsmFindAddressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPlace,
            @NonNull ConstraintLayout clSearch,
            @NonNull ConstraintLayout clShowRoute,
            @NonNull ConstraintLayout clTitle,
            @NonNull MapView fragmentRouteMap,
            @NonNull ImageView ivAddressIcon,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivMyLocation,
            @NonNull ImageView ivSearchIcon,
            @NonNull TextView ivSearchText,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivShowRouteIcon,
            @NonNull TextView tvAddress,
            @NonNull TextView tvDefault,
            @NonNull TextView tvLatlng,
            @NonNull TextView tvShowRoute) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAddress = tvAddress;
        this.tvLatlng = tvLatlng;
        this.clTitle = clTitle;
        this.clShowRoute = clShowRoute;
        this.clSearch = clSearch;
        this.ivMyLocation = ivMyLocation;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
