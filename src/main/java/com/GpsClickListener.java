/*
 * Click handler that logs an analytics event, sets the activity's function type to 5 and then
 * starts the location permission request.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

public final class GpsClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    public GpsClickListener(GpsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsHelper.logEvent("gps_location_main_page_click", "live_traffic");
        // The type is set before the request so that the permission flow can see which function
        // triggered it.
        activity.functionType = 5;
        activity.requestLocationPermission();
    }
}
