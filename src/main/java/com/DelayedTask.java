package com;

import android.app.Activity;

/**
 * The splash task: shows the app's main interstitial if one is loaded, and ends in
 * timeoutCallback.onTimeout() once it closes or at once when nothing is shown.
 */
public class DelayedTask implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final TimeoutCallback timeoutCallback;

    public DelayedTask(AdManager adManager, Activity activity, TimeoutCallback timeoutCallback) {
        this.adManager = adManager;
        this.activity = activity;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public void run() {
        AdPlacement placement = AdSdkInitializer.getInstance().placement;
        if (placement == null || activity.isFinishing() || activity.isDestroyed()) {
            timeoutCallback.onTimeout();
            return;
        }
        // LtAdManager finishes the callback at once when nothing is loaded.
        LtAdManager.getInstance().showAd(activity, placement, false, new AdCallback2() {
            @Override
            public void onAdFinished() {
                timeoutCallback.onTimeout();
            }
        });
    }
}
