package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;

/**
 * Loads the preview screen's banner into its ad frame; once one loads it replaces the small
 * native ad.
 */
public class BannerAdLoader extends AdLoadTask {
    public final CallScreenPreviewActivity activity;

    public BannerAdLoader(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    public void load() {
        RxPreconditions.loadBanner(activity, activity.binding.flAd, AdConfig.themeBanner, new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                activity.nativeAdBinding.getRoot().setVisibility(View.GONE);
                activity.binding.flAd.setVisibility(View.VISIBLE);
            }
        });
    }
}
