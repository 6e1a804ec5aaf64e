package com;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Full-screen events of a rewarded ad; nothing is done with them.
 */
public class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback loadCallback;

    public RewardedFullScreenCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
