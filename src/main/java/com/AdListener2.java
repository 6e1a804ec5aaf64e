/*
 * Rewarded-ad load callback for the button-style page: a successful load stores the ad on the
 * activity, where the page can show it later.
 */
package com;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

/**
 * Keeps the rewarded ad loaded for the button-style page.
 */
public class AdListener2 extends RewardedAdLoadCallback2 {
    public final ButtonStyleActivity activity;

    public AdListener2(ButtonStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // Replaces any earlier ad. A failed load leaves the field unchanged, because only
        // onAdLoaded is overridden.
        activity.rewardedAd = rewardedAd;
    }
}
