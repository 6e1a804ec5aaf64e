/*
 * Combines two string values into side effects on a DialerActivity. It stores them as the SIM
 * carrier name and SIM label, then starts two lookups of the activity's phone number. Both lookups
 * run on the IO scheduler and deliver their results on the main thread to separate consumers. The
 * returned value is a constant; the useful work is the state change and the two subscriptions.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DialerSearchHandler implements BiFunction<Object, Object, Object> {
    public final DialerActivity activity;

    public DialerSearchHandler(DialerActivity dialerActivity) {
        this.activity = dialerActivity;
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Throwable {
        // Both arguments must be Strings, or these casts throw ClassCastException before any state
        // changes.
        String str = (String) obj;
        String str2 = (String) obj2;
        DialerActivity dialerActivity = this.activity;
        dialerActivity.simCarrierName = str;
        dialerActivity.simLabel = str2;
        List<Disposable> list = dialerActivity.disposables;
        DialerActivity dialerActivity2 = this.activity;
        // phoneNumber is read at this moment, so the lookups search the number held when the two
        // values arrive. The Disposable is kept in the activity's list so the lookup can be
        // cancelled through it. An error here has no handler and goes to RxJava's global
        // missing-error path.
        list.add(Observable.create(new NumberLookupSubscriber(dialerActivity2, dialerActivity2.phoneNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialerSearchResultConsumer(this.activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        DialerActivity dialerActivity3 = this.activity;
        dialerActivity3.disposables.add(Observable.create(new DialerLookupTask(dialerActivity3, dialerActivity3.phoneNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialerTextUpdateConsumer(this.activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        return "";
    }
}
