/*
 * Finishes the nearby-search activity when its back view is tapped.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;

/**
 * Closes the nearby-search screen.
 */
public class NearbyBackClickListener implements View.OnClickListener {
    public final OSMSearchNearbyActivity activity;

    public NearbyBackClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ends the activity directly; nothing is saved or confirmed first.
        activity.finish();
    }
}
