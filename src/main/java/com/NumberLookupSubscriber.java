/*
 * When subscribed, looks up a caller name and a location for the number, using the unknown string
 * resource when the name is empty. The result is built by StringUtils.concat from the location, a
 * hyphen and the name. It is stored in activity.carrierText and emitted as one item, with the work
 * running on whichever thread performs the subscription.
 */
package com;

import android.text.TextUtils;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class NumberLookupSubscriber implements ObservableOnSubscribe<String> {
    public final DialerActivity activity;
    public final String number;


    public NumberLookupSubscriber(DialerActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
        String name = CallerInfoUtils.lookupName(activity.hostActivity, number, activity.simCarrierName);
        String city_i = CallerInfoUtils.getLocation(activity.hostActivity, number, activity.simCarrierName);
        if (TextUtils.isEmpty(name)) {
            name = activity.getString(R.string.unknown);
        }
        activity.carrierText = StringUtils.concat(city_i, "-", name);

        emitter.onNext(activity.carrierText);
    }
}
