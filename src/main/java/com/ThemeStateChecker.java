/*
 * When run, checks SdkApplication's activity counters: zero counts set its flags and fire the idle
 * and stopped notifications, and handleNoActivities is called every time.
 */
package com;

public final class ThemeStateChecker implements Runnable {
    public final SdkApplication owner;

    public ThemeStateChecker(SdkApplication owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.resumedActivityCount == 0) {
            owner.firstResume = true;
            owner.notifyAppIdle();
        }

        // The first check may have just set firstResume, so a zero started count in the same run
        // also triggers notifyAppStopped.
        if (owner.startedActivityCount == 0 && owner.firstResume) {
            owner.firstStart = true;
            owner.notifyAppStopped();
        }

        owner.handleNoActivities();
    }
}
