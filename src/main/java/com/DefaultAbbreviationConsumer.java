/*
 * Dial codes that match the current countryCode are ignored, so repeated emissions trigger no
 * reload. The reload's disposable is kept in the activity's disposables.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** Takes the default country's dial code ("+44") and loads its area codes (main thread). */
public class DefaultAbbreviationConsumer implements Consumer<String> {
    public final AreaCodeActivity activity;

    public DefaultAbbreviationConsumer(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String code) {
        // A dead activity is ignored as well, so a late emission starts no work.
        if (!activity.isActivityDead() && !code.equals(activity.countryCode)) {
            activity.countryCode = code;
            activity.disposables.add(AreaCodeActivity.reloadAreaCodes(activity));
        }
    }
}
