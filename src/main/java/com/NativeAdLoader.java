package com;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Requests one native ad for a screen and hands it to NativeAdBinder, which fills the views the
 * screen bound. Nothing happens when no ad comes.
 */
public class NativeAdLoader {
    public final Activity activity;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        new AdLoader.Builder(activity, AdConfig.NATIVE_ID)
            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAdBinder.show(activity, nativeAd);
                }
            })
            .withNativeAdOptions(new NativeAdOptions())
            .build()
            .loadAds(new AdRequest.Builder().build(), 1);
    }
}
