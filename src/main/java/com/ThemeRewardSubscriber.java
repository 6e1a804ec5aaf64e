/*
 * Looks up the reward stored for a theme's path, running the query on the subscribing thread, and
 * emits the result through a Maybe. Both outcomes call onSuccess: the RewardEntity when a row
 * exists, otherwise Integer 1. The Maybe therefore never completes empty, and downstream code must
 * check which type it received.
 */
package com;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.ContactSelectActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

public class ThemeRewardSubscriber implements MaybeOnSubscribe<Object> {
    public final ContactSelectActivity activity;
    public final ThemeEntity theme;

    public ThemeRewardSubscriber(ContactSelectActivity activity, ThemeEntity theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) throws Throwable {
        RewardEntity reward = AppDatabase.getDatabase(activity.getApplicationContext())
                .getRewardDao()
                .findByPath(theme.path);
        if (reward != null) {
            emitter.onSuccess(reward);
        } else {
            emitter.onSuccess(Integer.valueOf(1));
        }
    }
}
