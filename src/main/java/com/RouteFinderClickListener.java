package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

import java.util.Objects;

/**
 * Handles clicks on the "Route Finder" item.
 */
public final class RouteFinderClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    /**
     * @param activity The activity hosting the clicked item.
     */
    public RouteFinderClickListener(GpsLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the "Route Finder" view is clicked.
     * Logs the click and, if the activity's check passes, opens the route finder app.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(View view) {
        GpsLocationActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The click is logged before the check, so it is recorded even when nothing is opened.
        AnalyticsHelper.logEvent("gps_location_main_page_click", "ad_route_finder");

        // The promoted app is opened only when checkPlayServices returns true.
        if (activity.checkPlayServices()) {
            try {
                String packageName = "com.gpsnavigation.maps.driving.directions.routeplanner";
                String source = "94PHONELOCATORNEW_OTHER";
                NativeAdBinder.openStore(activity, packageName, source);
            } catch (Exception e) {
                // Failures opening the promoted app are printed and not rethrown.
                e.printStackTrace();
                String errorMessage = String.valueOf(e.getMessage());
                Objects.requireNonNull(errorMessage);
            }
        }
    }
}
