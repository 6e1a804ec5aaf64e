/*
 * Permission callback for the dialpad that holds the typed number and places the call with
 * ACTION_CALL on grant. Either kind of denial does nothing.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

/**
 * CALL_PHONE answer of the dialpad's call button: once granted the typed number is called.
 */
public class CallPermissionCallback implements PermissionRequester.PermissionCallback {
    public final DialpadFragment fragment;
    public final String number;

    public CallPermissionCallback(DialpadFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onGranted() {
        // The grant arrives asynchronously, so an empty number or a fragment that
        // isFragmentUnavailable reports as gone skips the call.
        if (!TextUtils.isEmpty(number) && !fragment.isFragmentUnavailable()) {
            fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        }
    }

    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onDeniedForever(String[] permissions) {
    }
}
