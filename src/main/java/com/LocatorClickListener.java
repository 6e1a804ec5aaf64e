/*
 * On tap, asks the activity's permission helper for both coarse and fine location permission. The
 * outcome goes to a LocationPermissionCallback bound to the same activity.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

public final class LocatorClickListener implements View.OnClickListener {
    public final CallLocatorActivity activity;

    public LocatorClickListener(CallLocatorActivity callLocatorActivity) {
        this.activity = callLocatorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.permissionHelper.request(PermissionConstants.LOCATION_PERMISSIONS, false, new LocationPermissionCallback(this.activity));
    }
}
