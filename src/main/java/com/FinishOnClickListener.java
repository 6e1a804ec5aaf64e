/*
 * Click listener that finishes the search result activity it was built with, closing that screen
 * on any click of the view it is attached to.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final OSMSearchResultActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishOnClickListener(OSMSearchResultActivity activity) {
        this.activity = activity;
    }
}
