package com;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A waterfall cache entry. Status: -1 none, 0 loading, 1 loaded, 2 failed. extra holds the load
 * time of a loaded ad.
 */
public class CachedAd {
    /** A loaded ad is used for at most 59 minutes. */
    public static final long MAX_AGE = 60 * 59 * 1000;
    public final AdUnitConfig adUnit;
    public InterstitialAd ad;
    public int status = -1;
    public Long extra;

    public CachedAd(AdUnitConfig adUnit) {
        this.adUnit = adUnit;
    }

    public boolean isLoaded() {
        return status == 1 && ad != null;
    }

    /** True when nothing usable is held and no load runs: a new load is due. */
    public boolean isStale() {
        return status != 0 && !isAvailable();
    }

    public boolean isAvailable() {
        return isLoaded() && extra != null && System.currentTimeMillis() - extra < MAX_AGE;
    }
}
