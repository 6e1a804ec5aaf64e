// Stand-in for the Google Mobile Ads SDK: native ad loader whose load never fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and count and always posts a no-fill failure, unlike the SDK, which
     * loads native ads.
     */
    public void loadAds(AdRequest request, int count) {
        final AdListener listener = adListener;
        if (listener != null) {
            MobileAds.post(() -> listener.onAdFailedToLoad(MobileAds.noFill()));
        }
    }

    public static class Builder {
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
