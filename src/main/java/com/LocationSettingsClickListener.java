/*
 * Handles a dialog button by opening the system location settings screen, or shows a toast when no
 * activity can handle that intent.
 */
package com;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final OSMSearchNearbyActivity activity;

    public LocationSettingsClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Checking resolveActivity first avoids starting an intent that nothing handles. The
        // request code 560 identifies the returning result in the activity's onActivityResult.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 560);
        } else {
            Toast.makeText(activity, R.string.jump_failed_please_turn_on_gps, Toast.LENGTH_SHORT).show();
        }
    }
}
