package com;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import java.util.List;

/**
 * Stores the combined carrier name and SIM label on the activity, then starts two lookups for the
 * activity's phone number.
 */
public class DialerSearchHandler implements BitmapMerger {
    public final DialerActivity activity;

    public DialerSearchHandler(DialerActivity dialerActivity) {
        this.activity = dialerActivity;
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Throwable {
        String str = (String) obj;
        String str2 = (String) obj2;
        DialerActivity dialerActivity = this.activity;
        dialerActivity.simCarrierName = str;
        dialerActivity.simLabel = str2;
        List<Disposable2> list = dialerActivity.disposables;
        DialerActivity dialerActivity2 = this.activity;
        // Both lookups run on the background scheduler and deliver on the main thread. Each
        // subscription is kept in the activity's disposables list.
        list.add(new EmitterImpl<>(new NumberLookupSubscriber(dialerActivity2, dialerActivity2.phoneNumber)).runOn(WorkSchedulers.BACKGROUND).deliverOn(SchedulerProvider.mainThread()).subscribe(new DialerSearchResultConsumer(this.activity), DefaultHandlers.ERROR_HANDLER, DefaultHandlers.EMPTY_ACTION));
        DialerActivity dialerActivity3 = this.activity;
        dialerActivity3.disposables.add(new EmitterImpl<>(new DialerLookupTask(dialerActivity3, dialerActivity3.phoneNumber)).runOn(WorkSchedulers.BACKGROUND).deliverOn(SchedulerProvider.mainThread()).subscribe(new DialerTextUpdateConsumer(this.activity), DefaultHandlers.ERROR_HANDLER, DefaultHandlers.EMPTY_ACTION));
        // The return value is an empty string; the side effects are what matter.
        return "";
    }
}
