/*
 * Keeps references into the my-location map screen: the root, the title bar, the back and share
 * buttons, and the address and coordinate labels. Of the nine constructor arguments, the MapView,
 * the rlShareCurrentPlace container and tvDefault are dropped, so callers cannot reach the map or
 * that container through this object.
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

public final class ActivityOsmMyLocationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * A plain ImageView, unlike ivBack, which is an AppCompatImageView; each field keeps the type
     * its argument declares.
     */
    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLatlng;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * tvAddress and tvLatlng are separated by tvDefault, and all three are TextView. Their
     * order must match the callers exactly.
     */
    public ActivityOsmMyLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle,
            @NonNull MapView fragmentRouteMap,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivShare,
            @NonNull ConstraintLayout rlShareCurrentPlace,
            @NonNull TextView tvAddress,
            @NonNull TextView tvDefault,
            @NonNull TextView tvLatlng) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tvAddress = tvAddress;
        this.tvLatlng = tvLatlng;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
