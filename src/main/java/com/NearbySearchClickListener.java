/*
 * Click handler that shows the activity's progress dialog and then asks the activity to refresh
 * the location.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;

public final class NearbySearchClickListener implements View.OnClickListener {

    public final OSMSearchNearbyActivity activity;

    public NearbySearchClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseOpenStreetMapActivity activity = this.activity;
        // The dialog is shown first so that it is already visible while updateLocation runs.
        activity.showProgressDialog();
        activity.updateLocation();
    }
}
