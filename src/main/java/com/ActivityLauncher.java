package com;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen once an interstitial is over (or at once), optionally finishing the caller.
 */
public class ActivityLauncher extends AdCallback2 {
    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfter;

    public ActivityLauncher(Activity activity, Intent intent, boolean finishAfter) {
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    public void launch() {
        activity.startActivity(intent);
        if (finishAfter) {
            activity.finish();
        }
    }

    @Override
    public void onAdFinished() {
        launch();
    }
}
