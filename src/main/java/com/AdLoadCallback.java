package com;

/**
 * Banner events passed on by AdHelper.loadBanner.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailed() {
    }
}
