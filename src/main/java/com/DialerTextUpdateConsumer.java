/*
 * Rx consumer that, when a value arrives, writes the DialerActivity's locationText into its
 * locationView, but only while the activity is not dead and the view is non-null.
 */
package com;

import android.widget.TextView;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class DialerTextUpdateConsumer implements Consumer<Object> {

    public final DialerActivity activity;

    public DialerTextUpdateConsumer(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        // The cast throws ClassCastException for a non-String value; the label is set from
        // activity.locationText, not from this value.
        String text = (String) o;
        if (!activity.isActivityDead()) {
            TextView view = activity.locationView;
            if (view != null) {
                view.setText(activity.locationText);
            }
        }
    }
}
