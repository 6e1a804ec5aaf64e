/*
 * Binds a loaded native ad to its NativeAdView when run, so the binding can be posted to a queue
 * and happen later.
 */
package com;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdAttacher implements Runnable {
    public final NativeAdView view;
    public final NativeAd ad;

    public NativeAdAttacher(NativeAdView nativeAdView, NativeAd nativeAd) {
        this.view = nativeAdView;
        this.ad = nativeAd;
    }

    @Override
    public void run() {
        this.view.setNativeAd(ad);
    }
}
