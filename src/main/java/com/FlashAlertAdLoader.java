/*
 * Loads a medium-rectangle banner ad into the flash alert screen's ad frame. If loading fails, the
 * callback hides the native ad layout and makes the banner frame visible instead.
 */
package com;

import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.torteren.number.tracker.mobile.locator.callerid.flashalert.FlashAlertActivity;

public class FlashAlertAdLoader extends AdLoadTask {
    public FlashAlertAdLoader(FlashAlertActivity activity){
        super();
        this.activity=activity;
    }
    public final FlashAlertActivity activity;
    public void loadAd() {
        FlashAlertActivity player=this.activity;
        int requestCode= FlashAlertActivity.requestCode;
        // Uses selfActivity as the context and the banner id from AdConfig; the failure callback
        // reads the activity field again when it fires.
        AdHelper.loadBanner(player.selfActivity, player.binding.flAd, AdConfig.flashAlertBannerId, AdSize.MEDIUM_RECTANGLE, new AdLoadCallback(){
            @Override
            public void onAdFailed() {
                FlashAlertActivity activity=FlashAlertAdLoader.this.activity;
                activity.nativeAdBinding.clAd.setVisibility(View.GONE);
                activity.binding.flAd.setVisibility(View.VISIBLE);
            }
        });
    }
}
