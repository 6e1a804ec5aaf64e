package com;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Interstitial load and show events. onAdFailed gets null when no request was made.
 */
public abstract class AdLoadCallback2 {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailed(LoadAdError error) {
    }

    public void onOpened() {
    }

    public void onFailedToShow(AdError error) {
    }

    public void onClosed() {
    }

    public void onImpression() {
    }

    public void onClicked() {
    }
}
