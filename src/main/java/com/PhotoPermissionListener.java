/*
 * Handles the outcome of the media permission request for the file picker. A grant and an ordinary
 * denial both go straight on to load media, so the picker proceeds either way. Only a permanent
 * denial stops to show a dialog first.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

public class PhotoPermissionListener implements PermissionRequester.PermissionCallback {

    public final PickFileActivity activity;

    public PhotoPermissionListener(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever(String[] permissions) {
        // Despite its name, this button opens the app's system settings page, where a permanently
        // denied permission can be turned back on. The result comes back with request code 99.
        View.OnClickListener onDeny = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + activity.selfActivity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, 99);
            }
        };

        // Retrying just loads whatever media is reachable without asking for the permission again.
        View.OnClickListener onRetry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loadMedia();
            }
        };

        String message = activity.selfActivity.getString(R.string.permission_photos_and_videos_des);
        new PermissionDialog(activity.selfActivity, onDeny, onRetry, message).show();
    }

    @Override
    public void onGranted() {
        activity.loadMedia();
    }

    @Override
    public void onDenied(String[] permissions) {
        activity.loadMedia();
    }
}
