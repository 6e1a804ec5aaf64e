/*
 * Receives the reverse-geocoding result for the my-location screen. Either outcome hides the
 * progress dialog. A failure or an unusable result shows a toast, and a success stores and shows
 * the address with the coordinates.
 */
package com;

import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMMyLocationActivity;

/**
 * Shows the looked-up address and the coordinates of the current position.
 */
public class MyLocationCallback implements ReverseGeocoder.AddressCallback {
    public final OSMMyLocationActivity activity;

    public MyLocationCallback(OSMMyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
        Toast.makeText(activity, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String address) {
        activity.dismissProgressDialog();
        // An empty address or a missing current point counts as failure, so the fields keep their
        // old texts.
        if (TextUtils.isEmpty(address) || activity.currentPoint == null) {
            Toast.makeText(activity, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored for the share button; for example, 51.5 and -0.12 give "(51.5 , -0.12)".
        activity.latLngText = "(" + activity.currentPoint.getLatitude() + " , " + activity.currentPoint.getLongitude() + ")";
        activity.addressText = address;
        activity.binding.tvAddress.setText(address);
        activity.binding.tvLatlng.setText(activity.latLngText);
    }
}
