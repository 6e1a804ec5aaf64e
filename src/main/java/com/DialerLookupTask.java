/*
 * Observable source that looks up location text for a dialed number and emits it when found. The
 * number is given a prefix unless it starts with "+", and the result is also written onto the
 * activity's locationText field.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 查询拨号号码的位置信息，并在找到时发出结果
 */
public class DialerLookupTask implements ObservableOnSubscribe<String> {

    public final DialerActivity activity;
    public final String number;

    public DialerLookupTask(DialerActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
        // With a null number, the subscriber gets no item and no error.
        if (number == null) {
            return;
        }
        // For example, "5551234" is looked up as simLabel followed by "5551234", while "+15551234"
        // is used as it is.
        String queryNumber = number.startsWith("+") ? number : activity.simLabel + number;
        activity.locationText = CallerInfoUtils.getLocation(activity.hostActivity, queryNumber, activity.simCarrierName);
        String locationText = activity.locationText;
        // A null location produces no emission, so subscribers only ever get non-null text.
        if (locationText != null) {
            emitter.onNext(locationText);
        }
    }
}
