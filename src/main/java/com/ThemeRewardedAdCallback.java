/*
 * Connects rewarded ads to the theme fragment. The unlock runs on an IO thread and the list
 * refresh on the main thread, and the subscription is held in the fragment's disposables. The
 * fragment's availability is checked both before the unlock starts and again before the refresh.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ThemeFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stores the loaded rewarded ad on the fragment. A later load replaces the earlier one.
 * As the reward listener it unlocks the tapped theme, reloads the grid (which picks the theme)
 * and loads the next ad.
 */
public class ThemeRewardedAdCallback extends RewardedAdLoadCallback2 implements OnUserEarnedRewardListener {
    public final ThemeFragment fragment;

    public ThemeRewardedAdCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        fragment.rewardedAd = rewardedAd;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Cleared first, so the fragment holds no used ad until the next load reports back through
        // the new callback below.
        fragment.rewardedAd = null;
        PhotoDialerThemeBean theme = (PhotoDialerThemeBean) fragment.adapter.getData(fragment.selectedPosition);
        // With no theme at the selected position or an unavailable fragment, nothing is unlocked
        // and no new ad is loaded.
        if (theme == null || fragment.isFragmentUnavailable()) {
            return;
        }
        android.content.Context context = fragment.requireContext().getApplicationContext();
        fragment.disposables.add(Observable.create(emitter -> {
            ThemeRepository.unlockAdvanced(context, theme);
            // The emitted 1 only signals that the unlock finished; its value is not used.
            emitter.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Checked again because the fragment may have become unavailable while the
                    // unlock ran.
                    if (!fragment.isFragmentUnavailable()) {
                        fragment.loadThemes(true);
                    }
                }, Functions.ON_ERROR_MISSING));
        // A new callback instance receives the next loaded ad and handles its reward the same way.
        RxPreconditions.loadInterstitial(context, AdConfig.rewardedPlacement, new ThemeRewardedAdCallback(fragment));
    }
}
