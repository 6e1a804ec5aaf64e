/*
 * Click handler that starts a driving route to the map activity's current point. Without a point
 * it shows a toast and stops. Otherwise it shows the progress dialog and posts a new OsmRouteTask
 * on the activity's handler two seconds later.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;

public final class FindAddressClickListener2 implements View.OnClickListener {
    public final OSMFindAddressActivity activity;

    public FindAddressClickListener2(OSMFindAddressActivity osmFindAddressActivity) {
        this.activity = osmFindAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseOpenStreetMapActivity baseOpenStreetMapActivity = this.activity;
        if (baseOpenStreetMapActivity.currentPoint == null) {
            Toast.makeText(baseOpenStreetMapActivity, R.string.no_destination, Toast.LENGTH_SHORT).show();
            return;
        }
        // For latitude 48.85 and longitude 2.35 this gives "48.85,2.35". The origin passed to the
        // task is empty.
        String str = baseOpenStreetMapActivity.currentPoint.getLatitude() + "," + baseOpenStreetMapActivity.currentPoint.getLongitude();
        baseOpenStreetMapActivity.showProgressDialog();
        // Storing the task in pendingRunnable gives the activity a reference to the task being
        // posted.
        OsmRouteTask osmRouteTask = (OsmRouteTask) (baseOpenStreetMapActivity.pendingRunnable = new OsmRouteTask(baseOpenStreetMapActivity, baseOpenStreetMapActivity, "", str, "driving"));
        baseOpenStreetMapActivity.handler.postDelayed(osmRouteTask, 2000L);
    }
}
