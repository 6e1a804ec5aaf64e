/*
 * Logs the photo_dialer_main_page_click event under photo_dialer, then starts PhotoDialerActivity.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

/**
 * The hub's photo-dialer card: opens the dialer.
 */
public final class DefaultStyleClickListener implements View.OnClickListener {
    public final PhotoDialerMainActivity activity;

    public DefaultStyleClickListener(PhotoDialerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent("photo_dialer_main_page_click", "photo_dialer");
        // Started from an Activity context, so the intent needs no new-task flag; the hub stays
        // below the dialer in the task.
        activity.startActivity(new Intent(activity, PhotoDialerActivity.class));
    }
}
