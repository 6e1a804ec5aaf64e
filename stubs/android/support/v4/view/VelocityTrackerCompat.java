// Stand-in for the old support library's VelocityTrackerCompat (support-v4, used by the
// SlidingUpPanelLayout AAR): the members it calls, on the framework VelocityTracker.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
