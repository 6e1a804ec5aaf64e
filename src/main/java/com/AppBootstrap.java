/*
 * Tracks which activity is in front, for the ad layer. init() makes the single instance and
 * registerLifecycleCallbacks attaches it to the Application. From then on, each resume stores the
 * activity and the matching pause clears it.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps track of the activity in front, for the ad layer. */
public class AppBootstrap implements Application.ActivityLifecycleCallbacks {
    public static AppBootstrap instance;
    public Activity currentActivity;

    /**
     * synchronized, so two threads calling init at once still create only one instance.
     * Registration is a separate call.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new AppBootstrap();
        }
    }

    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // currentActivity is null between a pause and the next resume, so readers must check for
        // null.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the stored one, so a late pause of an older
        // screen does not erase a newer resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
