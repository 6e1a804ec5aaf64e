/*
 * Ad callback used from the main screen that opens the call locator screen once the ad flow
 * finishes.
 */
package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

public class CallLocatorMenuAction extends AdCallback2 {

    public final MainActivity activity;

    public CallLocatorMenuAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // The parent's finish handling runs first, and navigation follows it.
        super.onAdFinished();
        Intent intent2 = new Intent(activity, CallLocatorActivity.class);
        activity.startActivity(intent2);
    }
}
