/*
 * Binds the views of a layout built around a Maps MapView, a search input with clear and search
 * buttons, several info TextViews and a nested big native ad binding. inflate creates
 * R.layout.activity_call_locator and passes its root to bind. bind looks up every id under that
 * root and feeds the results, in a fixed order, to the constructor. The constructor copies the
 * references into final fields, so a binding stays tied to one inflated view tree, and getRoot
 * returns that tree's top ConstraintLayout.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivityCallLocatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final View sixthDivider;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final View emptyView;

    /**
     * A ConstraintLayout Group only references other views by id. Changing its visibility or
     * elevation applies to every view it references, so toggling this one field can show or hide a
     * whole set of widgets at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView myLocationButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView menuButton;

    /**
     * Being a Maps MapView, it shows a map only after the host forwards lifecycle calls such as
     * onCreate, onResume, onPause and onDestroy to it; holding the reference here does none of
     * that.
     */
    @NonNull
    public final MapView mapView;

    /**
     * This is a nested binding object, not a view; bind creates it by passing the view found under
     * R.id.native_ad to NativeAdBigBinding.bind.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
     * share a type (View, ImageView, TextView), so swapping two arguments still compiles but
     * attaches the wrong widget to a field, for example one divider to another divider's slot.
     */
    public ActivityCallLocatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout mapContainer,
            @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
            @NonNull View fourthDivider, @NonNull View fifthDivider, @NonNull View sixthDivider,
            @NonNull ImageView backButton, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull ImageView searchButton,
            @NonNull ConstraintLayout topLayout, @NonNull EditText searchInput,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView clearButton, @NonNull CoordinatorLayout coordinator,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout infoLayout,
            @NonNull View emptyView, @NonNull Group contentGroup,
            @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView myLocationButton, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView shareButton,
            @NonNull ImageView menuButton, @NonNull ImageView imageView7, @NonNull MapView mapView,
            @NonNull NativeAdBigBinding nativeAd, @NonNull SpinKitView progressBar,
            @NonNull TextView addressText, @NonNull TextView addressLabel,
            @NonNull TextView distanceLabel, @NonNull TextView distanceText,
            @NonNull TextView timeLabel, @NonNull TextView timeText, @NonNull TextView phoneText,
            @NonNull TextView phoneLabel, @NonNull TextView deviceLabel,
            @NonNull TextView statusText) {
        // Fields are final and set only here, so one binding instance always points at the views
        // it was built with; inflating again needs a new binding.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.mapContainer = mapContainer;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.clearButton = clearButton;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.emptyView = emptyView;
        this.contentGroup = contentGroup;
        this.myLocationButton = myLocationButton;
        this.shareButton = shareButton;
        this.menuButton = menuButton;
        this.mapView = mapView;
        this.nativeAd = nativeAd;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.phoneText = phoneText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout passed in as rootView, which in bind is the view being
        // searched.
        return rootView;
    }

    @NonNull
    public static ActivityCallLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false yields a detached tree. Without a
        // parent, the root element's layout_ attributes produce no LayoutParams, so the caller
        // decides them when attaching it.
        return bind(inflater.inflate(R.layout.activity_call_locator, null, false));
    }

    @NonNull
    public static ActivityCallLocatorBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a layout whose top element is another type
        // throws ClassCastException here. Each findViewById searches the root and its descendants,
        // and its result is cast to the matching constructor parameter type, which throws
        // ClassCastException on a type mismatch. None of the plain lookups is checked: an id
        // absent from the tree yields null, which is stored in a @NonNull field and only fails
        // when that field is used.
        return new ActivityCallLocatorBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.map_container),
                rootView.findViewById(R.id.first_divider),
                rootView.findViewById(R.id.second_divider),
                rootView.findViewById(R.id.third_divider),
                rootView.findViewById(R.id.fourth_divider),
                rootView.findViewById(R.id.fifth_divider),
                rootView.findViewById(R.id.sixth_divider),
                rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.guideline),
                rootView.findViewById(R.id.guideline2),
                rootView.findViewById(R.id.search_button),
                rootView.findViewById(R.id.top_layout),
                rootView.findViewById(R.id.search_input),
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.subtitle_text),
                rootView.findViewById(R.id.clear_button),
                rootView.findViewById(R.id.coordinator),
                rootView.findViewById(R.id.bottom_layout),
                rootView.findViewById(R.id.info_layout),
                rootView.findViewById(R.id.empty_view),
                rootView.findViewById(R.id.content_group),
                rootView.findViewById(R.id.image_view),
                rootView.findViewById(R.id.image_view2),
                rootView.findViewById(R.id.my_location_button),
                rootView.findViewById(R.id.image_view4),
                rootView.findViewById(R.id.image_view5),
                rootView.findViewById(R.id.share_button),
                rootView.findViewById(R.id.menu_button),
                rootView.findViewById(R.id.image_view7),
                rootView.findViewById(R.id.map_view),
                NativeAdBigBinding.bind(rootView.findViewById(R.id.native_ad)),
                rootView.findViewById(R.id.progress_bar),
                rootView.findViewById(R.id.address_text),
                rootView.findViewById(R.id.address_label),
                rootView.findViewById(R.id.distance_label),
                rootView.findViewById(R.id.distance_text),
                rootView.findViewById(R.id.time_label),
                rootView.findViewById(R.id.time_text),
                rootView.findViewById(R.id.phone_text),
                rootView.findViewById(R.id.phone_label),
                rootView.findViewById(R.id.device_label),
                rootView.findViewById(R.id.status_text));
    }
}
