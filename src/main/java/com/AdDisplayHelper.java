/*
 * Decides whether an ad may be shown over an activity and shows it only while that activity is
 * alive. canShowAd picks a readiness check: when the initializer's stored placement matches the
 * requested one it asks LtAdManager, otherwise it branches on the active network type, where "lt"
 * asks LtAdManager, "at" asks InterstitialAdController and any other value counts as not ready. A
 * ready ad still needs AdDisplayThrottle to report its interval has elapsed. showAdIfActive hands
 * display to AdDisplayThrottle, or reports failure to the callback when the activity is gone.
 */
package com;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class AdDisplayHelper {
    public static long lastAdTime;

    /**
     * Returns false for a destroyed or finishing activity, for an ad that is not ready, or while
     * the throttle interval is still running.
     */
    public static boolean canShowAd(@NonNull Activity activity, @NonNull AdPlacement adPlacement) {
        boolean destroyed = activity.isDestroyed();
        boolean result = false;
        if (!destroyed && !activity.isFinishing()) {
            // Called only for its effect; the returned instance is not kept.
            SingletonHolder.getInstance();
            AdSdkInitializer initializer = AdSdkInitializer.getInstance();
            Objects.requireNonNull(initializer);
            AdPlacement currentPlacement = initializer.placement;
            boolean adReady;
            // The network type is consulted only when the placements are missing or differ; a
            // matching placement goes straight to LtAdManager.
            if (currentPlacement == null || adPlacement == null || !AdHelper.isSameConfig(currentPlacement, adPlacement)) {
                String network = initializer.getActiveAdNetType(activity.getApplicationContext());
                if (!network.equals("lt")) {
                    if (!network.equals("at")) {
                        adReady = false;
                    } else {
                        // init runs before the static instance field is read.
                        InterstitialAdController.init();
                        adReady = InterstitialAdController.instance.isAdReady();
                    }
                } else {
                    adReady = LtAdManager.getInstance().isAdReady(adPlacement);
                }
            } else {
                adReady = LtAdManager.getInstance().isAdReady(adPlacement);
            }
            // Both readiness and the elapsed interval are required; either alone leaves result
            // false.
            if (adReady && AdDisplayThrottle.isIntervalElapsed()) {
                result = true;
            }
        }
        return result;
    }

    public static void showAdIfActive(@NonNull Activity activity, @NonNull AdPlacement adPlacement, @Nullable AdCallback2 adCallback) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AdDisplayThrottle.showAd(activity, adPlacement, adCallback);
        } else {
            // The callback may be null; it hears of failure only when the activity is already
            // destroyed or finishing.
            if (adCallback != null) {
                adCallback.onAdFailed();
            }
        }
    }
}
