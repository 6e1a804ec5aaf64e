package com;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests of a screen. The system dialog uses request code 100, whose result
 * BaseActivity dispatches to the callback; a trip to the settings page uses request code 200.
 */
public class PermissionRequester {
    public final Activity activity;
    public PermissionCallback callback;
    public String[] permissions;
    public boolean waitingForSettings;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Granted permissions answer at once; otherwise the missing ones are asked for. With isForceShow
     * false the answer is awaited from the settings page when the dialog can no longer show.
     */
    public void request(String[] permissions, boolean isForceShow, PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
        this.waitingForSettings = false;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        waitingForSettings = !isForceShow;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
    }

    public interface PermissionCallback {
        void onGranted();

        /** Denied, and the rationale may still be shown. */
        void onDenied(String[] permissions);

        /** Denied with "don't ask again". */
        void onDeniedForever(String[] permissions);
    }
}
