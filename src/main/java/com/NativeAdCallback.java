package com;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdBigBinding;

/**
 * Receiver of AdHelper.loadNativeAd: the screen that shows the big native ad, the views to fill
 * and the ad it got (kept so the screen can destroy it).
 */
public abstract class NativeAdCallback {
    public Activity activity;
    public NativeAdBigBinding nativeAdBinding;
    public NativeAd nativeAd;
}
