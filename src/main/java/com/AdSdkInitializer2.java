package com;

import android.content.Context;

/**
 * Set-up of the "at" network: the SDK, then the waterfall's first loads.
 */
public class AdSdkInitializer2 {
    public static AdSdkInitializer2 instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer2();
        }
    }

    public void initSdk(Context context) {
        AdSdkInitializer.getInstance().ensureInitialized(context);
        InterstitialAdController.init();
        InterstitialAdController.instance.loadAds(context);
    }
}
