package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.osmdroid.views.MapView;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityOsmSearchNearbyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ImageView searchIcon;

    /**
     * The field name differs from its argument: it receives nearbyPlacesRecyclerview.
     */
    @NonNull
    public final RecyclerView nearbyList;

    /**
     * Receives the slidingLayout argument.
     */
    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Arguments are positional. The two RelativeLayout slots are adjacent and the same type, so a
     * swap compiles silently.
     */
    public ActivityOsmSearchNearbyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout panelLayout,
            @NonNull MapView mapView,
            @NonNull AppCompatImageView backButton,
            @NonNull ImageView searchIcon,
            @NonNull RelativeLayout mapRelativeLayout,
            @NonNull RelativeLayout mainRelativeLayout,
            @NonNull RecyclerView nearbyPlacesRecyclerview,
            @NonNull SlidingUpPanelLayout slidingLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.panelLayout = panelLayout;
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.nearbyList = nearbyPlacesRecyclerview;
        this.slidingPanel = slidingLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
