/*
 * Writes each emitted name into tvCountry, skipping the write once the activity reports itself
 * dead so a late emission touches no released view.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** Shows the default country's name on the area-code screen. */
public class DefaultCountryConsumer implements Consumer<String> {
    public final AreaCodeActivity activity;

    public DefaultCountryConsumer(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String name) {
        if (!activity.isActivityDead()) {
            activity.binding.tvCountry.setText(name);
        }
    }
}
