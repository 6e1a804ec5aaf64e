/*
 * Decides whether an interstitial ad may be shown and shows it. showAd goes ahead only when more
 * than minIntervalMs has passed since lastShownMillis and no other show is in progress. The static
 * fields hold this state for every caller. To pick an ad source it compares the initializer's
 * placement with the requested one, or else uses the active ad net type: once to check readiness
 * and once to show. The caller's callback is wrapped so that onAdFinished clears isLoading and, if
 * an ad was ready at the start, records the show time.
 */
package com;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

public class AdDisplayThrottle {
    /**
     * Starting at 0 means the first check measures against the epoch, so the first call always
     * passes the interval test.
     */
    public static long lastShownMillis = 0;
    /**
     * Cooldown in milliseconds. Example: last show at 10,000 and now 15,000 gives 5,000 > 6,000,
     * which is false, so the call is refused.
     */
    public static long minIntervalMs = 6000;
    /**
     * Set before a show starts. It is cleared only by the wrapper's onAdFinished, so a show that
     * never reports finishing blocks all later calls.
     */
    public static boolean isLoading = false;

    static {
        new ArrayList<>();
    }

    @Deprecated
    public static void setMinIntervalMs(long intervalMs) {
        minIntervalMs = intervalMs;
    }

    public static boolean isIntervalElapsed() {
        // The comparison is strict, so a call exactly minIntervalMs after the last show is still
        // refused.
        return System.currentTimeMillis() - lastShownMillis > minIntervalMs;
    }

    public static void showAd(Activity activity, AdPlacement adPlacement, @Nullable final AdCallback2 callback) {
        if (isIntervalElapsed()) {
            SingletonHolder.getInstance();
            AdSdkInitializer initializer = AdSdkInitializer.getInstance();
            Objects.requireNonNull(initializer);
            boolean adReady = false;
            if (activity != null) {
                AdPlacement currentPlacement = initializer.placement;
                // A null on either side counts as a different config. A matching config skips the
                // net-type lookup and uses the "lt" manager directly.
                if (currentPlacement == null || adPlacement == null || !AdHelper.isSameConfig(currentPlacement, adPlacement)) {
                    String source = initializer.getActiveAdNetType(activity.getApplicationContext());
                    // Net types other than "lt" and "at" leave adReady false.
                    switch (source) {
                        case "lt":
                            adReady = LtAdManager.getInstance().isAdReady(adPlacement);
                            break;
                        case "at":
                            InterstitialAdController.init();
                            adReady = InterstitialAdController.instance.isAdReady();
                            break;
                    }
                } else {
                    adReady = LtAdManager.getInstance().isAdReady(adPlacement);
                }
            } else {
                adReady = false;
            }
            // Captured for the wrapper so the cooldown starts only if an ad was ready. A call made
            // when nothing could be shown does not delay the next attempt.
            final boolean wasAdReady = adReady;
            // While another show is running, a non-null callback gets an immediate onAdFinished so
            // the caller's flow can continue.
            if (isLoading) {
                if (callback != null) {
                    callback.onAdFinished();
                    return;
                }
                return;
            }
            isLoading = true;
            SingletonHolder.getInstance();
            AdCallback2 wrappedCallback = new AdCallback2() {
                @Override
                public void onAdFinished() {
                    // The flag is cleared before the caller is notified, so the caller's handler
                    // can start another show.
                    AdDisplayThrottle.isLoading = false;
                    if (wasAdReady) {
                        AdDisplayThrottle.lastShownMillis = System.currentTimeMillis();
                    }
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdFinished();
                    }
                }

                @Override
                public void onAdLoaded() {
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdLoaded();
                    }
                }

                @Override
                public void onAdShown() {
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdShown();
                    }
                }

                @Override
                public void onAdClicked() {
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdClicked();
                    }
                }

                @Override
                public void onAdFailed() {
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdFailed();
                    }
                }

                @Override
                public void onAdImpression() {
                    AdCallback2 target = callback;
                    if (target != null) {
                        target.onAdImpression();
                    }
                }
            };
            AdSdkInitializer initializer2 = AdSdkInitializer.getInstance();
            Objects.requireNonNull(initializer2);
            // Repeats the same source choice as the readiness check above, this time to actually
            // show the ad.
            if (activity != null) {
                AdPlacement currentPlacement2 = initializer2.placement;
                if (currentPlacement2 == null || adPlacement == null || !AdHelper.isSameConfig(currentPlacement2, adPlacement)) {
                    String source2 = initializer2.getActiveAdNetType(activity.getApplicationContext());
                    switch (source2) {
                        case "lt":
                            LtAdManager.getInstance().showAd(activity, adPlacement, false, wrappedCallback);
                            return;
                        case "at":
                            initializer2.ensureInitialized(activity.getApplicationContext());
                            InterstitialAdController.init();
                            InterstitialAdManager interstitialAdManager = null;
                            InterstitialAdController controller = InterstitialAdController.instance;
                            // Prefers the primary ad, then the secondary. If neither is ready, it
                            // asks for a load and finishes at once so isLoading is released.
                            if (controller.isPrimaryReady()) {
                                interstitialAdManager = controller.primaryAd;
                            } else if (!controller.isSecondaryReady()) {
                                controller.loadAds(activity);
                                wrappedCallback.onAdFinished();
                                return;
                            } else {
                                interstitialAdManager = controller.secondaryAd;
                            }
                            interstitialAdManager.showAd(activity, false, "null_action", false, wrappedCallback);
                            return;
                        // An unknown net type finishes right away through the wrapper, which
                        // resets isLoading.
                        default:
                            wrappedCallback.onAdFinished();
                            return;
                    }
                }
                LtAdManager.getInstance().showAd(activity, adPlacement, false, wrappedCallback);
                return;
            }
            // With no activity nothing can be shown, but the wrapper still runs so the flag is
            // cleared.
            wrappedCallback.onAdFinished();
            return;
        }
        // The interval has not elapsed: the caller is told the ad finished, and isLoading and
        // lastShownMillis stay unchanged.
        if (callback != null) {
            callback.onAdFinished();
        }
    }
}
