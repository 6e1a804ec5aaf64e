package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;

/**
 * Loads the call-screen banner; once one loads it replaces the small native ad.
 */
public class NativeAdLoader extends AdLoadTask {
    public final CallScreenActivity activity;

    public NativeAdLoader(CallScreenActivity activity) {
        this.activity = activity;
    }

    public void load() {
        RxPreconditions.loadBanner(activity, activity.binding.banner, AdConfig.themeBanner, new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                activity.nativeAdBinding.getRoot().setVisibility(View.GONE);
                activity.binding.banner.setVisibility(View.VISIBLE);
            }
        });
    }
}
