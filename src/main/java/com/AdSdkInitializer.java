package com;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the app's main ad placement and which ad network runs: "lt" (placement based,
 * LtAdManager) or "at" (the waterfall, InterstitialAdController). Any other value means no ads.
 */
public class AdSdkInitializer {
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();
    public AdPlacement placement;
    /** Screens that skip the per-screen ad setup in BaseActivity. */
    public final Collection<Class<?>> excludedActivities = new ArrayList<>();
    public String adNetType = "lt";
    public boolean initialized;

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    /** Never null. */
    public String getActiveAdNetType(Context context) {
        return adNetType == null ? "" : adNetType;
    }

    public void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        MobileAds.initialize(context, listener);
    }

    public void ensureInitialized(Context context) {
        if (!initialized) {
            initialize(context, null);
        }
    }
}
