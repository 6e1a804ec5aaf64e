package com;

import android.provider.CallLog;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class DialerNumberConsumer implements Consumer<Object> {
    public final DialerActivity activity;

    public DialerNumberConsumer(DialerActivity dialerActivity) {
        this.activity = dialerActivity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        String str = (String) o;
        // The name can arrive after the activity is gone. In that case nothing is touched.
        if (!this.activity.isActivityDead()) {
            this.activity.callerName = str;
            if (this.activity.callerNameView != null) {
                this.activity.callerNameView.setText(this.activity.callerName);
            }
            // Outgoing calls are logged right away. Otherwise a waiting log action runs if one is
            // queued. If none is queued, the log is only marked ready.
            if (this.activity.isOutgoingCall) {
                this.activity.callLogReady = true;
                DialerActivity.logCall(this.activity, CallLog.Calls.OUTGOING_TYPE);
            } else if (this.activity.pendingCallLogAction != null) {
                this.activity.pendingCallLogAction.run();
            } else {
                this.activity.callLogReady = true;
            }
        }
    }
}
