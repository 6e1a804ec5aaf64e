/*
 * Click handler for the satellite-map tile on the GPS location page: it logs the tap, records
 * which feature was chosen on the activity, then starts the location permission request.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

/**
 * Satellite-map tile: asks for location, then opens the map in satellite mode.
 */
public class AccuracyClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    public AccuracyClickListener(GpsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent("gps_location_main_page_click", "satellite_map");
        // Stored before the permission request, so whatever runs after the request can see that
        // this tile was tapped.
        activity.functionType = 4;
        activity.requestLocationPermission();
    }
}
