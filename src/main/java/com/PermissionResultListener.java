package com;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;

/**
 * Storage permission answer on the call-screen list: a grant reloads the themes with the custom
 * ones; without it onResume has already listed the built-in themes.
 */
public class PermissionResultListener implements PermissionRequester.PermissionCallback {
    public final CallScreenActivity activity;

    public PermissionResultListener(CallScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.loadThemes();
    }

    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onDeniedForever(String[] permissions) {
    }
}
