/*
 * Unlocks the selected button style theme after the user earns a rewarded ad. It marks the
 * activity, starts loading an ad and clears the item's lock flag in memory. It then runs
 * ThemeUnlockSource on an IO thread, with ThemeUnlockedConsumer receiving the result on the main
 * thread.
 */
package com;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RewardUnlockListener implements OnUserEarnedRewardListener {
    public final ButtonStyleActivity activity;

    public RewardUnlockListener(ButtonStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        ButtonStyleActivity activity = this.activity;
        activity.initialized = true;
        // Starts an ad load for buttonStyleRewardId with AdListener2 attached. The unlock below
        // runs only if activity.initialized is still true after this returns.
        RxPreconditions.loadInterstitial(activity, AdConfig.buttonStyleRewardId, new AdListener2(activity));
        if (activity.initialized) {
            // selectedIndex must be a valid adapter position that holds a ButtonStyleThemeBean, or
            // the lookup or the cast fails.
            ButtonStyleThemeBean item = (ButtonStyleThemeBean) activity.adapter.getData(activity.selectedIndex);
            item.setLocked(false);
            ThemeUnlockSource unlockTask = new ThemeUnlockSource(activity, item);
            Disposable disposable = Observable.create(unlockTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ThemeUnlockedConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // Keeping the disposable in activity.disposables lets the background work be disposed
            // together with the activity's other subscriptions.
            activity.disposables.add(disposable);
        } else {
            Toast.makeText(activity, R.string.fail_unlock_theme, Toast.LENGTH_SHORT).show();
        }
    }
}
