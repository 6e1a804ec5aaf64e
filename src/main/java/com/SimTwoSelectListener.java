package com;

import android.content.Intent;
import android.telecom.PhoneAccountHandle;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import java.util.List;

// Places the call through the second phone account when there is more than one, else through the first.
public class SimTwoSelectListener implements View.OnClickListener {
    public final DialerActivity activity;
    public final List handles;
    public final Intent intent;

    public SimTwoSelectListener(DialerActivity activity, List handles, Intent intent) {
        this.activity = activity;
        this.handles = handles;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // A single handle selects index 0. An empty list throws IndexOutOfBoundsException.
        int simIndex = (handles.size() > 1) ? 1 : 0;
        PhoneAccountHandle handle = (PhoneAccountHandle) handles.get(simIndex);
        // The shared intent is modified in place, so each click overwrites the previous account.
        intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", handle);
        activity.startActivity(intent);
    }
}
