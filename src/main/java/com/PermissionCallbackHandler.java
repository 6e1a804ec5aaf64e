/*
 * Reacts to the storage permission result for PickFileActivity. A grant or an ordinary denial
 * loads media at once. A permanent denial first shows a PermissionDialog with two actions.
 */
package com;

import android.content.Intent;
import android.net.Uri;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

public class PermissionCallbackHandler implements PermissionRequester.PermissionCallback {

    public final PickFileActivity activity;

    public PermissionCallbackHandler(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever(String[] permissions) {
        // One action opens this app's system details settings for a result with request code 99.
        // The other loads media anyway, using the storage description text as the message.
        PermissionDialog dialog = new PermissionDialog(activity.selfActivity, view -> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + activity.selfActivity.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, 99);
        }, view -> activity.loadMedia(),
                activity.selfActivity.getString(R.string.permission_storage_des));
        dialog.show();
    }

    @Override
    public void onGranted() {
        activity.loadMedia();
    }

    @Override
    public void onDenied(String[] permissions) {
        // Media is loaded even after a denial, so loadMedia runs whether or not access was
        // granted.
        activity.loadMedia();
    }
}
