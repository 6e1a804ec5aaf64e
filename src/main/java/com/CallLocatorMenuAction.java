package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

public class CallLocatorMenuAction extends PermissionCallbackAdapter {

    public final MainActivity activity;

    public CallLocatorMenuAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // The base handling runs first. The locator screen opens only once permission is granted.
        super.onPermissionGranted();
        Intent intent2 = new Intent(activity, CallLocatorActivity.class);
        activity.startActivity(intent2);
    }
}
