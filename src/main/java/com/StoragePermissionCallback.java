package com;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;

/**
 * Storage permission answer on the preview: the themes load either way (without the permission
 * only the built-in ones); when it is denied for good a dialog leads to the app's settings, and
 * coming back (request 99) reloads.
 */
public class StoragePermissionCallback implements PermissionRequester.PermissionCallback {
    public final CallScreenPreviewActivity activity;

    public StoragePermissionCallback(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.loadThemes();
    }

    @Override
    public void onDenied(String[] permissions) {
        activity.loadThemes();
    }

    @Override
    public void onDeniedForever(String[] permissions) {
        activity.loadThemes();
        new PermissionDialog(activity, v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 99);
        }, activity.getString(R.string.permission_storage_des)).show();
    }
}
