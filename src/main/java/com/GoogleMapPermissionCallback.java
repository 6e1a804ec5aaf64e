/*
 * Handles the outcome of the location permission request for the map's locate action. onGranted
 * checks the network provider and reads a fix into the activity. It then replaces the single
 * current-location marker, moves the camera, and starts a reverse geocode that fills the address
 * text or shows a failure toast. Both denial callbacks show the same toast.
 */
package com;

import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GoogleMapActivity;

/**
 * Locate button of the Google map: with permission and location on, moves the marker and camera
 * to the current fix and shows its address.
 */
public class GoogleMapPermissionCallback implements PermissionRequester.PermissionCallback {
    public final GoogleMapActivity activity;

    public GoogleMapPermissionCallback(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Only the network provider is checked; when it is off, the user is asked to turn on
        // location and nothing else runs.
        if (!activity.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(activity, R.string.please_turn_on_GPS_and_location, Toast.LENGTH_SHORT).show();
            return;
        }
        // The fix is stored on the activity before the null check, so a failed lookup leaves
        // currentLocation null.
        activity.currentLocation = activity.getCurrentLocation();
        if (activity.currentLocation == null) {
            Toast.makeText(activity, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.googleMap != null) {
            // Removing the previous marker keeps at most one current-location marker on the map.
            if (activity.currentMarker != null) {
                activity.currentMarker.remove();
            }
            // Anchor 0.5, 0.5 centres the icon on the point.
            activity.currentMarker = activity.googleMap.addMarker(new MarkerOptions().position(activity.currentLocation)
                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_common_current_location)));
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLocation, 15f));
        }
        // The address lookup runs even when googleMap is null, so the address text can update
        // without a marker.
        ReverseGeocoder geocoder = new ReverseGeocoder();
        geocoder.callback = new ReverseGeocoder.AddressCallback() {
            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String address) {
                activity.binding.tvMapAddress.setText(address);
            }
        };
        geocoder.lookupAddress(activity, activity.currentLocation.latitude, activity.currentLocation.longitude);
    }

    @Override
    public void onDenied(String[] permissions) {
        Toast.makeText(activity, R.string.perm_basic_after_deny, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeniedForever(String[] permissions) {
        Toast.makeText(activity, R.string.perm_basic_after_deny, Toast.LENGTH_SHORT).show();
    }
}
