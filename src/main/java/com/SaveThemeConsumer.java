package com;

import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.ContactSelectActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reward check for a built-in theme set for contacts: an unlocked theme is saved at once, a locked
 * one first asks for a rewarded ad.
 */
public class SaveThemeConsumer implements Consumer<Object> {
    public final ContactSelectActivity activity;

    public SaveThemeConsumer(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.isActivityDead())
            return;
        if (o instanceof RewardEntity) {
            activity.saveContacts(true);
            return;
        }
        new LockedThemeDialog(activity, v -> {
            if (activity.rewardedAd != null) {
                activity.rewardedAd.show(activity, new RewardEarnedListener(activity));
            } else {
                Toast.makeText(activity, activity.getString(R.string.load_fail_rewarded_ad_hint), Toast.LENGTH_LONG).show();
                activity.loadRewardedAd();
            }
        }, activity.getString(R.string.rewarded_des)).show();
    }
}
