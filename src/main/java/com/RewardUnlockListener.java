package com;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

public class RewardUnlockListener implements OnUserEarnedRewardListener {
    public final ButtonStyleActivity activity;

    public RewardUnlockListener(ButtonStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        ButtonStyleActivity activity = this.activity;
        // The check below sees true unless RewardAdLoader.load changes the flag before returning.
        activity.initialized = true;
        // Starts a new reward ad load for the button style unit.
        RewardAdLoader.load(activity, AdConfig.buttonStyleRewardId, new RewardAdCallback(activity));
        if (activity.initialized) {
            ButtonStyleThemeBean item = (ButtonStyleThemeBean) activity.adapter.getData(activity.selectedIndex);
            // The selected item is unlocked in memory at once. The unlock task runs on the io
            // scheduler, and its result is handled on the main thread.
            item.setLocked(false);
            ThemeUnlockSource unlockTask = new ThemeUnlockSource(activity, item);
            Disposable2 disposable = new EmitterImpl<>(unlockTask)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(new ThemeUnlockedConsumer(activity), RxCallbacks.defaultOnError, RxCallbacks.emptyAction);
            // The subscription is tracked in the activity's disposables.
            activity.disposables.add(disposable);
        } else {
            // A length of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, R.string.fail_unlock_theme, 0).show();
        }
    }
}
