package com;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen events of an interstitial loaded by AdHelper; nothing is done with them.
 */
public class InterstitialLoadFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialLoadFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
