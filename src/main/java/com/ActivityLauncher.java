/*
 * Opens a screen after an ad chance. start wraps the intent in a launcher and hands it to
 * AdDisplayHelper as the ad callback, and the screen is then started from that callback.
 */
package com;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen once the interstitial for its placement has been shown or skipped.
 */
public class ActivityLauncher extends AdCallback2 {
    public static int mode;
    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfter;

    public ActivityLauncher(Activity activity, Intent intent, boolean finishAfter) {
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    public static void start(Activity activity, Intent intent, boolean finishAfter, AdPlacement placement, String label) {
        // The launcher itself is the callback, so the new screen opens only when the ad step
        // reports back.
        AdDisplayHelper.showAdIfActive(activity, placement, new ActivityLauncher(activity, intent, finishAfter));
    }

    public void launch() {
        activity.startActivity(intent);
        // With finishAfter set, the calling screen is closed after the new one is started, so Back
        // does not return to it.
        if (finishAfter) {
            activity.finish();
        }
    }

    @Override
    public void onAdFinished() {
        launch();
    }

    /**
     * A failed ad takes the same path as a finished one, so the screen opens whether or not an ad
     * was shown.
     */
    @Override
    public void onAdFailed() {
        launch();
    }
}
