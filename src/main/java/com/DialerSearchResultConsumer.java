package com;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the "city-carrier" text on the in-call screen while it is open.
 */
public class DialerSearchResultConsumer implements Consumer<String> {
    public final DialerActivity activity;

    public DialerSearchResultConsumer(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String text) {
        if (!activity.isActivityDead() && activity.carrierView != null) {
            activity.carrierView.setText(activity.carrierText);
        }
    }
}
