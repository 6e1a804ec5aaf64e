/*
 * Finishes the PhotoDialerActivity it was built with, whichever view was clicked, returning to the
 * screen below it in the task.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;

/**
 * The dialer's back icon: closes the screen.
 */
public final class DialerClickListener implements View.OnClickListener {
    public final PhotoDialerActivity activity;

    public DialerClickListener(PhotoDialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
