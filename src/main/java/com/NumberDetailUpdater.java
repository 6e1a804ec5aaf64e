/*
 * Sets an RxJava-emitted area string as the text of the number-detail activity's area view, unless
 * the activity is dead.
 */
package com;

import io.reactivex.rxjava3.functions.Consumer;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class NumberDetailUpdater implements Consumer {

    public final NumberDetailActivity activity;

    public NumberDetailUpdater(NumberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // Casting to String means any other emission throws ClassCastException. A live activity
        // always receives the text.
        String area = (String) value;

        if (activity.isActivityDead() == false) {
            activity.binding.areaView.setText(area);
        }
    }
}
