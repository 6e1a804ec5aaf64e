/*
 * Click handler on the GPS location screen: it logs a compass click event, then asks
 * ActivityLauncher to start CompassActivity from that activity, passing false, AdConfig's
 * interstitial key and an empty string.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.CompassActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

public final class OnCompassClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    public OnCompassClickListener(GpsLocationActivity gpsLocationActivity) {
        activity = gpsLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        GpsLocationActivity gpsActivity = activity;
        AnalyticsHelper.logEvent("gps_location_main_page_click", "compass");
        ActivityLauncher.start(gpsActivity, new Intent(gpsActivity, CompassActivity.class), false, AdConfig.interstitialKey, "");
    }
}
