/*
 * Click listener that finishes the given activity, closing its screen; it keeps the activity
 * reference for as long as the listener lives.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

public final class CloseActivityListener2 implements View.OnClickListener {
    public final ButtonStyleActivity activity;

    public CloseActivityListener2(ButtonStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
