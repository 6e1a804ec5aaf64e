/*
 * Loads a medium-rectangle banner into the activity's map container. When the banner arrives, it
 * hides the native ad view and shows the container, so the banner takes over that screen area.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

public class CallLocatorAdLoader extends AdLoadTask {

    public final CallLocatorActivity activity;

    public CallLocatorAdLoader(CallLocatorActivity activity) {
        this.activity = activity;
    }

    public void showBannerAd() {
        AdHelper.loadBanner(activity.context, activity.binding.mapContainer, AdConfig.bannerAdId,
                AdSize.MEDIUM_RECTANGLE, new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Runs only after a successful load, so the native ad stays visible if the
                        // banner never loads.
                        activity.binding.nativeAd.rootView.setVisibility(View.GONE);
                        activity.binding.mapContainer.setVisibility(View.VISIBLE);
                    }
                });
    }
}
