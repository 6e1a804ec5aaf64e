/*
 * Click listener that finishes the given PhotoDialerMainActivity, closing that screen when the
 * view is tapped.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

public final class CloseActivityListener implements View.OnClickListener {

    public final PhotoDialerMainActivity activity;

    public CloseActivityListener(PhotoDialerMainActivity photoDialerMainActivity) {
        this.activity = photoDialerMainActivity;
    }

    @Override //android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }
}
