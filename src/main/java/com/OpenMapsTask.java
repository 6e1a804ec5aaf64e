/*
 * Runnable that closes the activity's progress dialog and then opens a Google Maps search for the
 * chosen place type. If the Maps app is installed, it launches it directly with a view intent.
 * Otherwise it sends the user to the store listing and shows an install prompt. Any exception
 * along the way is caught and reported with a failure toast.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PlaceTypeBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;

public class OpenMapsTask implements Runnable {

    public final OSMSearchNearbyActivity activity;
    public final PlaceTypeBean placeType;

    public OpenMapsTask(OSMSearchNearbyActivity activity, PlaceTypeBean placeType) {
        this.activity = activity;
        this.placeType = placeType;
    }

    @Override
    public void run() {
        // Null and isShowing checks let this run whether or not a dialog was ever shown.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            // Clears the activity's current place results before handing the search over to Maps.
            activity.places.clear();
            Uri gmmIntentUri =
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=" + placeType.getParamsName());
            if (CallUtils.isPackageInstalled(activity, "com.google.android.apps.maps")) {
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pinning the package makes the view intent go to the Maps app instead of a
                // chooser or browser.
                mapIntent.setPackage("com.google.android.apps.maps");
                activity.startActivity(mapIntent);
            } else {
                AppUtils.openMarket(activity, "com.google.android.apps.maps");
                Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String.valueOf(e);
            Toast.makeText(activity, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
        }
    }
}
