/*
 * Dialog button listener that only dismisses its dialog, whichever button index it receives.
 */
package com;

import android.content.DialogInterface;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;

/**
 * Cancel button of the enable-GPS dialog: closes the dialog.
 */
public class CancelGpsClickListener implements DialogInterface.OnClickListener {
    public final OSMSearchNearbyActivity activity;

    public CancelGpsClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
