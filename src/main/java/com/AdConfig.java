/*
 * Builds every ad slot of the app as an AdPlacement from one of three format ids. interstitial(),
 * rewarded() and banner() each return a fresh placement whose second and third unit ids are empty,
 * so every slot has one unit to try. Each field below gets its own object, so load state and load
 * time are kept per slot.
 */
package com;

/**
 * The app's ad slots. The app's own unit ids are not in the code; every slot carries the ad SDK's
 * public sample unit id of its format.
 */
public final class AdConfig {
    static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Each call makes a new placement: state starts at -1 and cacheDuration is 60 * 59 * 1000 =
     * 3,540,000 ms, so a loaded ad counts as usable for 59 minutes.
     */
    static AdPlacement interstitial() {
        return new AdPlacement(INTERSTITIAL_ID, "", "");
    }

    static AdPlacement rewarded() {
        return new AdPlacement(REWARDED_ID, "", "");
    }

    static AdPlacement banner() {
        return new AdPlacement(BANNER_ID, "", "");
    }

    /** The app-wide interstitial slot that the "lt" manager preloads. */
    public static final AdPlacement DEFAULT = interstitial();
    /**
     * These slots share a unit id but not an object, so loading one does not mark any other slot
     * as loaded.
     */
    public static final AdPlacement INTERSTITIAL = interstitial();
    public static final AdPlacement location = interstitial();
    public static final AdPlacement locatorInterstitial = interstitial();
    public static final AdPlacement interstitialKey = interstitial();
    public static final AdPlacement themePlacement = interstitial();
    public static final AdPlacement backPressPlacement = interstitial();
    public static final AdPlacement pickFilePlacement = interstitial();
    public static final AdPlacement photoDialerSplash = interstitial();
    public static final AdPlacement photoDialerExit = interstitial();
    public static final AdPlacement AD_PHOTO_DIALER = interstitial();
    /**
     * Rewarded slots. themeInterstitial is built by rewarded(), so it holds the rewarded unit.
     */
    public static final AdPlacement rewardedPlacement = rewarded();
    public static final AdPlacement REWARDED_AD_UNIT = rewarded();
    public static final AdPlacement buttonStyleRewardId = rewarded();
    public static final AdPlacement themeInterstitial = rewarded();
    /**
     * Banner slots, each one also its own placement object.
     */
    public static final AdPlacement bannerAdId = banner();
    public static final AdPlacement themeBanner = banner();
    public static final AdPlacement flashAlertBannerId = banner();
    public static final AdPlacement photoDialerBanner = banner();
    public static final AdPlacement dialingSettingBanner = banner();
}
