package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.ExitDialogActivity;

/** The exit dialog's native-ad listener: the ad's frame is shown once an ad is put in. */
public class AdCallback extends AdCallback2 {
    public final ExitDialogActivity activity;

    public AdCallback(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.binding.cvNativeAd.setVisibility(View.VISIBLE);
    }
}
