package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * The "at" network: two waterfall managers over the same 125 ad units, the primary preferred.
 * The app's own unit list is not in the code, so no manager is made until adUnits holds 125.
 */
public class InterstitialAdController {
    public static InterstitialAdController instance;
    public final ArrayList<AdUnitConfig> adUnits = new ArrayList<>();
    public InterstitialAdManager primaryAd;
    public InterstitialAdManager secondaryAd;

    public static synchronized void init() {
        if (instance == null) {
            instance = new InterstitialAdController();
        }
    }

    public boolean isPrimaryReady() {
        return primaryAd != null && primaryAd.isAdReady();
    }

    public boolean isSecondaryReady() {
        return secondaryAd != null && secondaryAd.isAdReady();
    }

    public boolean isAdReady() {
        return isPrimaryReady() || isSecondaryReady();
    }

    public void loadAds(Context context) {
        if (adUnits.size() != 125) {
            return;
        }
        if (primaryAd == null) {
            primaryAd = new InterstitialAdManager(context, "inters", adUnits, AdSequencePreset.DEFAULT, null);
            secondaryAd = new InterstitialAdManager(context, "inters", adUnits, AdSequencePreset.DEFAULT, null);
        }
        primaryAd.startLoad(context);
        secondaryAd.startLoad(context);
    }
}
