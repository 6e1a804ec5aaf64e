package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;

/**
 * My-location button of the find-address screen: locates again and looks up the address.
 */
public class SearchClickListener implements View.OnClickListener {
    public final OSMFindAddressActivity activity;

    public SearchClickListener(OSMFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDialog();
        activity.updateLocation();
        activity.loadAddress();
    }
}
