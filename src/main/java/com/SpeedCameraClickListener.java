/*
 * Handles a click on the GPS location main page. It logs a "speed_camera_radar" event and, when
 * Play services pass the activity's check, opens a store listing through NativeAdBinder.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

import java.util.Objects;

public final class SpeedCameraClickListener implements View.OnClickListener {
    public final GpsLocationActivity activity;

    @Override
    public final void onClick(View view) {
        GpsLocationActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AnalyticsHelper.logEvent("gps_location_main_page_click", "speed_camera_radar");
        // If the Play services check fails, nothing beyond the analytics event happens.
        if (activity.checkPlayServices()) {
            try {
                // Exceptions from opening the store are caught here and printed, so they do not
                // propagate out of onClick.
                NativeAdBinder.openStore(activity, "com.radar.detector.speed.camera.hud.speedometer", "94PHONELOCATORNEW_OTHER");
            } catch (Exception e) {
                e.printStackTrace();
                Objects.requireNonNull(e.getMessage());
            }
        }
    }

    public SpeedCameraClickListener(GpsLocationActivity activity) {
        this.activity = activity;
    }
}
