/*
 * Handles the outcome of a location permission request for the call locator screen. A plain denial
 * does nothing. A permanent denial shows a dialog that points the user to settings and logs its
 * display. A grant first checks that GPS or network location is enabled, then tries to locate the
 * current position. It reports a network error only when that attempt fails and no network is
 * connected.
 */
package com;

import android.location.LocationManager;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialog.PermissionFragmentDialog;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

public class LocationPermissionCallback implements PermissionRequester.PermissionCallback {
    public final CallLocatorActivity activity;

    public LocationPermissionCallback(CallLocatorActivity callLocatorActivity) {
        this.activity = callLocatorActivity;
    }

    /**
     * A plain denial is ignored, with no message or dialog.
     */
    @Override
    public void onDenied(String[] strArr) {
    }

    @Override
    public void onDeniedForever(String[] strArr) {
        // The title, message, button and callback are set before show, so the dialog has them when
        // it is displayed.
        PermissionFragmentDialog permissionFragmentDialog = new PermissionFragmentDialog();
        permissionFragmentDialog.titleRes = R.string.precise_location_permission_request_rationale;
        permissionFragmentDialog.messageRes = R.string.location_permission_allow_setting_step;
        permissionFragmentDialog.positiveButtonRes = R.string.go_to_settings;
        permissionFragmentDialog.callback = new LocationDialogListener(this);
        permissionFragmentDialog.show(this.activity.getSupportFragmentManager(), "PermissionFragmentDialog");
        // Logged right after show is requested, so each permanent-denial dialog counts once.
        AnalyticsHelper.logEvent("location_permission_dialog_display");
    }

    @Override
    public void onGranted() {
        // Uses the application context for the location service lookup, so it does not hold on to
        // the activity.
        LocationManager locationManager = (LocationManager) this.activity.getApplicationContext().getSystemService("location");
        boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
        boolean isProviderEnabled2 = locationManager.isProviderEnabled("network");
        // Needs at least one provider. With GPS off but network on, the else branch still runs.
        if (!isProviderEnabled && !isProviderEnabled2) {
            AppUtils.showToast(this.activity, R.string.turn_on_gps_hint);
        } else {
            AnalyticsHelper.logEvent("number_locator_search_page_click", "my_loaction");
            // Short-circuit order means connectivity is checked only when locating returns false.
            // The error toast needs both a failed attempt and no network.
            if (!CallLocatorActivity.locateCurrentPosition(this.activity) && !AppUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                AppUtils.showToast(this.activity, R.string.network_error);
            }
        }
    }

    /** The settings dialog's callback; the dialog reaches the activity through this$0. */
    public static class LocationDialogListener implements PermissionFragmentDialog.DialogCallback {
        public final LocationPermissionCallback this$0;

        public LocationDialogListener(LocationPermissionCallback callback) {
            this.this$0 = callback;
        }
    }
}
