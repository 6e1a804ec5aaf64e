package com;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ThemeFragment;

/**
 * Stores the loaded rewarded ad on the fragment. A later load replaces the earlier one.
 */
public class ThemeRewardedAdCallback extends RewardedAdLoadCallback2 {
    public final ThemeFragment fragment;

    public ThemeRewardedAdCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        fragment.rewardedAd = rewardedAd;
    }
}
