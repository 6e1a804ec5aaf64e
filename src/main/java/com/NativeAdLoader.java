package com;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;

/**
 * Requests one native ad for a screen and hands it to NativeAdBinder, which fills the views the
 * screen bound. Nothing happens when no ad comes. For the call-screen list it loads the banner
 * instead; once one loads it replaces the small native ad.
 */
public class NativeAdLoader extends AdLoadTask {
    public final Activity activity;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        if (activity instanceof CallScreenActivity) {
            CallScreenActivity screen = (CallScreenActivity) activity;
            RxPreconditions.loadBanner(screen, screen.binding.banner, AdConfig.themeBanner, new AdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    screen.nativeAdBinding.getRoot().setVisibility(View.GONE);
                    screen.binding.banner.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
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
