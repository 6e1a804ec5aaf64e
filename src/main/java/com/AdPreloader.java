package com;

import android.content.Context;

/**
 * Loads the app's main interstitial ahead of use when it is not loaded or loading yet.
 */
public final class AdPreloader {
    public static void preload(Context context) {
        AdPlacement placement = AdSdkInitializer.getInstance().placement;
        if (placement != null && !LtAdManager.getInstance().isAdReady(placement)) {
            LtAdManager.getInstance().load(context.getApplicationContext(), placement);
        }
    }
}
