/*
 * Ad callback from the main activity that opens the call-screen activity, either at once or after
 * the interstitial shown first.
 */
package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

/**
 * Opens the call-screen theme list from home, after an interstitial when one may be shown.
 */
public class CallScreenLauncher extends AdCallback2 {
    public final MainActivity activity;

    public CallScreenLauncher(MainActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        // When no interstitial may be shown, onAdFinished is called directly so the screen still
        // opens. Otherwise this object is handed to showAdIfActive as the callback.
        if (AdDisplayHelper.canShowAd(activity, AdConfig.INTERSTITIAL))
            AdDisplayHelper.showAdIfActive(activity, AdConfig.INTERSTITIAL, this);
        else
            onAdFinished();
    }

    @Override
    public void onAdFinished() {
        super.onAdFinished();
        activity.startActivity(new Intent(activity, CallScreenActivity.class));
    }
}
