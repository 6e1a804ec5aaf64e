package com;

/**
 * What runs after an ad was offered: onAdFinished when the ad closed or nothing was shown (the
 * caller goes on there), plus the ad's events. Every body is empty, so a caller overrides only
 * what it needs.
 */
public abstract class AdCallback2 {
    public void onAdFinished() {
    }

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdFailed() {
    }

    public void onAdImpression() {
    }

    public void onDismissed() {
    }
}
