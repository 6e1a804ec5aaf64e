package com;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * After a button style is unlocked, picks it (it is the one the user tapped).
 */
public class ThemeUnlockedConsumer implements Consumer<Integer> {
    public final ButtonStyleActivity activity;

    public ThemeUnlockedConsumer(ButtonStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer result) {
        if (!activity.isActivityDead()) {
            activity.onItemClick(activity.selectedIndex);
        }
    }
}
