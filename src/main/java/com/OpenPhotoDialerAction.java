/*
 * Ad callback that opens the photo dialer screen from the main activity once the ad finishes. The
 * base handling runs first, then the new activity is started.
 */
package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

public class OpenPhotoDialerAction extends AdCallback2 {

    public final MainActivity activity;

    public OpenPhotoDialerAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        super.onAdFinished();
        Intent intent = new Intent(activity, PhotoDialerMainActivity.class);
        activity.startActivity(intent);
    }
}
