/*
 * Sends the user from a compass dialog button to the system location source settings. It shows a
 * failure toast when no app on the device can open that screen.
 */
package com;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.CompassActivity;

public class LocationSettingsClickListener2 implements DialogInterface.OnClickListener {
    public final CompassActivity activity;

    public LocationSettingsClickListener2(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // resolveActivity returns null when nothing handles the action. Checking first avoids the
        // exception startActivityForResult would throw.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            // The result comes back to the activity's onActivityResult under request code 561.
            this.activity.startActivityForResult(intent, 561);
        } else {
            Toast.makeText(this.activity, R.string.jump_failed_please_turn_on_gps, Toast.LENGTH_SHORT).show();
        }
    }
}
