/*
 * Handles the "my location" tap on the GPS location main page. It logs an analytics event, stores
 * functionType 1 on the activity, then asks for location permission.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

public final class GpsLocationClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    public GpsLocationClickListener(GpsLocationActivity gpsLocationActivity) {
        this.activity = gpsLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        GpsLocationActivity activity = this.activity;
        AnalyticsHelper.logEvent("gps_location_main_page_click", "my_location");
        activity.functionType = 1;
        activity.requestLocationPermission();
    }
}
