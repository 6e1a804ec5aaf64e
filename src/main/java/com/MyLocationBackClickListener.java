/*
 * Finishes the my-location activity when its back view is tapped.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMMyLocationActivity;

/**
 * Closes the my-location screen.
 */
public class MyLocationBackClickListener implements View.OnClickListener {
    public final OSMMyLocationActivity activity;

    public MyLocationBackClickListener(OSMMyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ends the activity directly; nothing is saved or confirmed first.
        activity.finish();
    }
}
