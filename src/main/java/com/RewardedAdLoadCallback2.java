package com;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Outcome of a rewarded load. onAdFailed gets null when no request was made.
 */
public abstract class RewardedAdLoadCallback2 {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailed(LoadAdError error) {
    }
}
