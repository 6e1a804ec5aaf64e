/*
 * Click handler on the address finder screen that starts navigation to the current map point. When
 * no point is set yet, it shows a short toast instead.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;

import org.osmdroid.util.GeoPoint;

public final class MapNavigateClickListener implements View.OnClickListener {
    public final OSMFindAddressActivity activity;

    @Override
    public final void onClick(View view) {
        OSMFindAddressActivity oSMFindAddressActivity = this.activity;
        GeoPoint geoPoint = oSMFindAddressActivity.currentPoint;
        // With no point there is nothing to navigate to, so the toast shows the permission setting
        // text and the method returns.
        if (geoPoint == null) {
            Toast.makeText(oSMFindAddressActivity, R.string.permission_setting, Toast.LENGTH_SHORT).show();
            return;
        }
        // Latitude comes from the local copy and longitude from the field, and both read the same
        // point. The display name and the coordinate text are passed to the navigation helper as
        // well.
        CoordinateUtils.openNavigation(oSMFindAddressActivity, oSMFindAddressActivity.displayName, oSMFindAddressActivity.latLngText, new LatLng(geoPoint.getLatitude(), oSMFindAddressActivity.currentPoint.getLongitude()));
    }

    public MapNavigateClickListener(OSMFindAddressActivity oSMFindAddressActivity) {
        this.activity = oSMFindAddressActivity;
    }
}
