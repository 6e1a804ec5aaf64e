/*
 * Runs when the user earns the reward. It flags the reward on the activity and writes a reward
 * record for the theme's path on the io scheduler. Once the insert returns, it applies the theme
 * on the main thread if the screen is still alive. The subscription goes into the activity's
 * disposables, so the activity can dispose it.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.torteren.number.tracker.mobile.locator.callerid.bean.PreviewBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reward for a locked built-in theme on the preview: the theme is stored as unlocked, then applied;
 * the used ad is dropped and the next one requested.
 */
public class RewardAdCallback implements OnUserEarnedRewardListener {
    public final CallScreenPreviewActivity activity;
    public final PreviewBean bean;

    public RewardAdCallback(CallScreenPreviewActivity activity, PreviewBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        activity.rewardEarned = true;
        activity.disposables.add(Observable.fromCallable(() -> {
                    activity.settingsDao.insert(new RewardEntity(bean.themeEntity.path));
                    // Returning 1 only gives fromCallable a non-null item to emit; the item's
                    // value is not used.
                    return 1;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!activity.isActivityDead())
                        activity.applyTheme(bean);
                }, Functions.ON_ERROR_MISSING));
        // The shown ad is cleared because a rewarded ad can be shown only once. A new one is
        // requested at once for the next locked theme.
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }
}
