/*
 * Reports how an interstitial load ended to InterstitialAdManager. It finds the cache entry still
 * marked loading (status 0) and marks it loaded or failed, then passes the result on to the
 * manager's optional loadCallback. A successful load also gets a full-screen callback bound to the
 * manager, so show events reach it.
 */
package com;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

/**
 * Load outcome of a waterfall request: the entry that is loading gets the ad (status 1) or fails
 * (status 2), then the manager's load callback hears it.
 */
public class AdLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdLoadListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        CachedAd entry = loadingEntry();
        if (entry != null) {
            entry.ad = interstitialAd;
            // extra holds the load time in milliseconds.
            entry.extra = System.currentTimeMillis();
            entry.status = 1;
        }
        // Attached before the load callback hears of the ad, so a callback that shows it at once
        // already has its events wired.
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(manager));
        // loadCallback may be null; the cache entry is still updated in that case.
        if (manager.loadCallback != null) {
            manager.loadCallback.onAdLoaded(interstitialAd);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        CachedAd entry = loadingEntry();
        if (entry != null) {
            entry.status = 2;
        }
        if (manager.loadCallback != null) {
            manager.loadCallback.onAdFailed(loadAdError);
        }
    }

    /**
     * Returns the first entry with status 0 in the map's iteration order, read under the manager's
     * LOCK. If several entries are loading, only one is picked. If none is, it returns null and
     * the result is still passed on.
     */
    CachedAd loadingEntry() {
        synchronized (InterstitialAdManager.LOCK) {
            for (Map.Entry<String, CachedAd> entry : manager.adCache.entrySet()) {
                if (entry.getValue().status == 0) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
