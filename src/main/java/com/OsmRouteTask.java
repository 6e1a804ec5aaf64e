/*
 * Runs when a route request finishes. It first closes the progress dialog. It then either opens
 * the Maps app on a directions URL built from the origin, destination and travel mode, or opens
 * the store page with a hint. Any exception thrown while building or starting the intent ends in a
 * failure toast instead.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;

/**
 * Opens driving directions to the destination in Google Maps, or its store page when missing.
 */
public class OsmRouteTask implements Runnable {
    public final Context context;
    public final BaseOpenStreetMapActivity activity;
    public final String origin;
    public final String destination;
    public final String travelMode;

    public OsmRouteTask(Context context, BaseOpenStreetMapActivity activity, String origin, String destination, String travelMode) {
        this.context = context;
        this.activity = activity;
        this.origin = origin;
        this.destination = destination;
        this.travelMode = travelMode;
    }

    @Override
    public void run() {
        // The dialog is closed before the branch so it goes away in every outcome, including the
        // failure toast.
        activity.dismissProgressDialog();
        try {
            if (CallUtils.isPackageInstalled(context, "com.google.android.apps.maps")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CallUtils.buildDirectionsUrl(origin, destination, travelMode)));
                // Pinning the package sends the view intent only to the Maps app and not to a
                // browser or another map app.
                intent.setPackage("com.google.android.apps.maps");
                activity.startActivity(intent);
            } else {
                AppUtils.openMarket(activity, "com.google.android.apps.maps");
                Toast.makeText(context, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
        }
    }
}
