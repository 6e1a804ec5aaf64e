/*
 * Shares the current position through CoordinateUtils.openNavigation, with the address and
 * coordinate texts that the geocoding callback stored.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMMyLocationActivity;

/**
 * Shares the current address, its coordinates and a map link.
 */
public class MyLocationShareClickListener implements View.OnClickListener {
    public final OSMMyLocationActivity activity;

    public MyLocationShareClickListener(OSMMyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Before any position is known, a toast with the permission_setting text is shown instead.
        if (activity.currentPoint == null) {
            Toast.makeText(activity, R.string.permission_setting, Toast.LENGTH_SHORT).show();
            return;
        }
        // The two texts hold whatever the last successful lookup stored; the LatLng is rebuilt
        // from the current point.
        CoordinateUtils.openNavigation(activity, activity.addressText, activity.latLngText,
                new LatLng(activity.currentPoint.getLatitude(), activity.currentPoint.getLongitude()));
    }
}
