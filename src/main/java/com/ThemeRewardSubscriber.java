package com;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.ContactSelectActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

/**
 * Looks up the reward stored for the theme's path and emits it, or Integer 1 when none exists.
 */
public class ThemeRewardSubscriber implements SingleSource<Object> {
    public final ContactSelectActivity activity;
    public final ThemeEntity theme;

    public ThemeRewardSubscriber(ContactSelectActivity activity, ThemeEntity theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void subscribe(Emitter<Object> emitter) throws Throwable {
        // The database lookup runs on whichever thread subscribes.
        RewardEntity reward = AppDatabase.getDatabase(activity.getApplicationContext())
                .getBlockLogDao()
                .findByPath(theme.path);
        // The emitted type depends on this branch, so consumers must check for RewardEntity versus
        // Integer.
        if (reward != null) {
            ((CreateSingle.DefaultEmitter) emitter).emit(reward);
        } else {
            ((CreateSingle.DefaultEmitter) emitter).emit(Integer.valueOf(1));
        }
    }
}
