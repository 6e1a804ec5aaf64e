/*
 * When subscribed, looks up a caller's name and location for a number and emits them as one
 * "location-name" string. Either part that comes back empty is replaced by the unknown text, and
 * both lookups use the activity's regionCode.
 */
package com;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class CallerNameEmitter implements ObservableOnSubscribe<String> {

    public final NumberDetailActivity activity;
    public final String number;

    /**
     * 构造函数，传递需要的参数。
     */
    public CallerNameEmitter(NumberDetailActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String callerName = CallerInfoUtils.getCallerName(activity, number, activity.regionCode);
        if (TextUtils.isEmpty(callerName)) {
            callerName = activity.getString(R.string.unknown);
        }
        String location = CallerInfoUtils.getLocation(activity, number, activity.regionCode);
        if (TextUtils.isEmpty(location)) {
            location = activity.getString(R.string.unknown);
        }
        // For example, a name of "Office" with no location gives the unknown text, a hyphen, then
        // "Office".
        String result = StringUtils.concat(location, "-", callerName);
        emitter.onNext(result);
    }
}
