/*
 * Defers saving one call-log entry to whenever the task runs. The entry uses the activity's store,
 * caller name and number together with the given dialer type.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import java.util.Date;

public class DialerLogTask implements Runnable {

    public final DialerActivity phoneIDActivity;
    public final Integer dialerType;

    public DialerLogTask(DialerActivity phoneIDActivity, Integer dialerType) {
        this.phoneIDActivity = phoneIDActivity;
        this.dialerType = dialerType;
    }

    @Override
    public void run() {
        // The timestamp is created at run time, not when the task is constructed, and the name and
        // number are read from the activity at that moment.
        DialerActivity.saveCallLog(phoneIDActivity.callLogStore, phoneIDActivity.callerName, phoneIDActivity.phoneNumber, dialerType, new Date());
    }
}
