package com;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class NumberDetailUpdater implements Consumer {

    public final NumberDetailActivity activity;

    public NumberDetailUpdater(NumberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Throwable {
        String area = (String) value;

        // Skips the update when the activity is unavailable, so a late result does not touch its
        // binding.
        if (activity.isActivityUnavailable() == false) {
            activity.binding.areaView.setText(area);
        }
    }
}
