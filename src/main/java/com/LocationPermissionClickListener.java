/*
 * Starts a location permission request on the map screen when the view is clicked. The result goes
 * to a map-specific permission callback bound to the same activity.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GoogleMapActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final GoogleMapActivity activity;

    public LocationPermissionClickListener(GoogleMapActivity googleMapActivity) {
        this.activity = googleMapActivity;
    }

    @Override
    public final void onClick(View view) {
        GoogleMapActivity googleMapActivity = this.activity;
        // Asks for fine and coarse location together, so a grant of either level comes back
        // through the one callback.
        googleMapActivity.permissionHelper.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, true, new GoogleMapPermissionCallback(googleMapActivity));
    }
}
