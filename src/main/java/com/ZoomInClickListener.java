/*
 * Closes the find-address activity when its view is clicked, so the previous screen in the task
 * shows again.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;

/**
 * Back button of the find-address screen: closes it.
 */
public class ZoomInClickListener implements View.OnClickListener {
    public final OSMFindAddressActivity activity;

    public ZoomInClickListener(OSMFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
