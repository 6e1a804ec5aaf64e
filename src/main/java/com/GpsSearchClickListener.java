package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

import java.util.Objects;

public final class GpsSearchClickListener implements View.OnClickListener {

    public final GpsLocationActivity
            activity;

    // Constructor to accept a reference to the Activity
    public GpsSearchClickListener(GpsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Fails fast with NullPointerException instead of inside the calls below.
        Objects.requireNonNull(activity);
        AnalyticsHelper.logEvent("gps_location_main_page_click", "search_nearby");
        // functionIndex is set to 3 before the permission request, so the request runs with this
        // value already in place.
        activity.functionType = 3;
        activity.requestLocationPermission(); // Access method using the activity reference
    }
}
