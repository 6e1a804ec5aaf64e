/*
 * Keeps at most one loaded interstitial per placement in a map that load and showAd share. load
 * fills or clears a placement's entry from its callback. isAdReady checks that entry and the
 * placement's own state. showAd takes the entry out before showing, so each ad is shown once.
 * Every show outcome, whether failed or dismissed, starts a new load when init has set a context.
 */
package com;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The "lt" network: one interstitial per placement, loaded through AdHelper's id chain and loaded
 * again after each show.
 */
public class LtAdManager {
    public static final LtAdManager INSTANCE = new LtAdManager();
    public final Map<AdPlacement, InterstitialAd> ads = new HashMap<>();
    /**
     * Set by init; while it is null, showAd starts no reload.
     */
    public Context context;

    public static LtAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdPlacement placement) {
        // The application context outlives any activity, so this singleton does not keep a screen
        // alive.
        this.context = context.getApplicationContext();
        if (placement != null) {
            load(this.context, placement);
        }
    }

    public void load(Context context, final AdPlacement placement) {
        String first = placement.getFirstUnitId();
        String second = placement.getSecondUnitId();
        String third = placement.getThirdUnitId();
        // AdHelper.firstNonEmpty picks the id to try first; all three ids are also handed on to
        // AdHelper.
        AdHelper.loadInterstitial(context, placement, AdHelper.firstNonEmpty(first, second, third), first, second, third, false, new AdLoadCallback2() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ads.put(placement, interstitialAd);
            }

            @Override
            public void onAdFailed(LoadAdError error) {
                // A failed load drops any earlier ad of this placement, so isAdReady then returns
                // false.
                ads.remove(placement);
            }
        });
    }

    public boolean isAdReady(AdPlacement placement) {
        // Needs a stored ad, placement state 1 and isExpired false; a null placement is never
        // ready.
        return placement != null && ads.get(placement) != null && placement.state == 1 && !placement.isExpired();
    }

    /**
     * Shows the placement's ad; callback.onAdFinished() runs when it closes or fails, and at once
     * when none is ready (a load is then started).
     */
    public void showAd(Activity activity, final AdPlacement placement, boolean immersiveMode, final AdCallback2 callback) {
        // When no ad is ready, the caller gets only onAdFinished, at once, and never onAdShown.
        if (!isAdReady(placement)) {
            if (placement != null && context != null) {
                load(context, placement);
            }
            if (callback != null) {
                callback.onAdFinished();
            }
            return;
        }
        // Removed from the map, so a second showAd before the reload finds no ad.
        InterstitialAd ad = ads.remove(placement);
        // State -1 keeps isAdReady false for this placement until the state is set back to 1.
        placement.setState(-1);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                finish(callback, true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                finish(callback, false);
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            // Reloads before notifying; the callback gets onAdFailed or onDismissed, and then
            // onAdFinished in both cases.
            void finish(AdCallback2 callback, boolean failed) {
                if (context != null) {
                    load(context, placement);
                }
                if (callback != null) {
                    if (failed) {
                        callback.onAdFailed();
                    } else {
                        callback.onDismissed();
                    }
                    callback.onAdFinished();
                }
            }
        });
        ad.setImmersiveMode(immersiveMode);
        ad.show(activity);
    }
}
