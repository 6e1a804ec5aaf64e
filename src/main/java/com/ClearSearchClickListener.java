package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

/**
 * Empties the address search field.
 */
public class ClearSearchClickListener implements View.OnClickListener {
    public final OSMSearchResultActivity activity;

    public ClearSearchClickListener(OSMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.etSearchAddress.setText("");
    }
}
