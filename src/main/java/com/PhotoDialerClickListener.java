/*
 * Handles a click on the photo dialer main page. It logs a "button_style" analytics event and then
 * opens ButtonStyleActivity from the stored main activity.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

import java.util.Objects;

public final class PhotoDialerClickListener implements View.OnClickListener {
    public final PhotoDialerMainActivity activity;

    @Override
    public final void onClick(View view) {
        Activity photoDialerMainActivity = this.activity;
        Objects.requireNonNull(photoDialerMainActivity);
        // The analytics event is logged before navigation, so it is recorded even if starting the
        // activity fails.
        AnalyticsHelper.logEvent("photo_dialer_main_page_click", "button_style");
        final Intent intent = new Intent(photoDialerMainActivity, ButtonStyleActivity.class);
        photoDialerMainActivity.startActivity(intent);
    }

    public PhotoDialerClickListener(PhotoDialerMainActivity photoDialerMainActivity) {
        this.activity = photoDialerMainActivity;
    }
}
