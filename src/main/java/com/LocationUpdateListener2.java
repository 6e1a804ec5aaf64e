/*
 * Feeds each location fix into the map activity. The fix goes through CoordinateUtils.transform
 * and is stored as the current location; once the activity has a map, it is drawn as the single
 * current-position marker and the camera jumps to it. Status and provider changes are ignored.
 */
package com;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseMapActivity;

/**
 * Moves the Google map's current-position marker and camera to each new fix.
 */
public class LocationUpdateListener2 implements LocationListener {
    public final BaseMapActivity activity;

    public LocationUpdateListener2(BaseMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The result is read as latitude at index 0 and longitude at index 1.
        double[] ll = CoordinateUtils.transform(location.getLatitude(), location.getLongitude());
        // Stored before the map check, so the position is kept even while the map is not ready
        // yet.
        activity.currentLocation = new LatLng(ll[0], ll[1]);
        if (activity.googleMap == null) {
            return;
        }
        // Removing the old marker first keeps at most one current-position marker on the map.
        if (activity.currentMarker != null) {
            activity.currentMarker.remove();
        }
        // Anchor 0.5, 0.5 centres the icon on the position.
        activity.currentMarker = activity.googleMap.addMarker(new MarkerOptions().position(activity.currentLocation)
                .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_common_current_location)));
        // Moves without animation, at zoom 15.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLocation, 15f));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
