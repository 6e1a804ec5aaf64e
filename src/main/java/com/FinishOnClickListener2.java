/*
 * Click listener that closes the map activity it was built with by calling finish on any click.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GoogleMapActivity;

public final class FinishOnClickListener2 implements View.OnClickListener {
    public final GoogleMapActivity activity;

    public FinishOnClickListener2(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
