/*
 * Item click listener for the place type adapter that stores the nearby search activity; it
 * declares no methods of its own.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.PlaceTypeAdapter;

public class PlaceTypeClickListener implements PlaceTypeAdapter.ItemClickListener {

    public final OSMSearchNearbyActivity activity;

    public PlaceTypeClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }
}
