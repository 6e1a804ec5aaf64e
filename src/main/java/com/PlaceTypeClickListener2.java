/*
 * Click handler for one row of PlaceTypeAdapter that starts a nearby search for that row's place
 * type. If the GPS provider is enabled, it shows a progress message and posts an OpenMapsTask to
 * the activity's handler with a 2000 ms delay. Otherwise it opens a dialog offering to enable GPS.
 * Nothing happens when the adapter has no listener.
 */
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PlaceTypeBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.PlaceTypeAdapter;

public class PlaceTypeClickListener2 implements View.OnClickListener {
    public final PlaceTypeAdapter adapter;

    public final int position;

    public PlaceTypeClickListener2(final PlaceTypeAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceTypeAdapter.ItemClickListener listener = adapter.listener;
        if (listener != null) {
            // The position is fixed when this listener is built, so the bean used is whatever sits
            // at that index when the click happens.
            PlaceTypeBean type = adapter.placeTypes.get(position);
            // The adapter's listener must be a PlaceTypeClickListener, since that is where the
            // activity comes from; any other implementation throws ClassCastException here.
            PlaceTypeClickListener clickListener = (PlaceTypeClickListener) listener;
            BaseOpenStreetMapActivity activity = clickListener.activity;
            String[] names = OSMSearchNearbyActivity.placeTypes;

            // Whether location is available is decided by the GPS provider alone.
            if (activity.locationManager.isProviderEnabled("gps")) {
                OSMSearchNearbyActivity mapActivity = clickListener.activity;
                String message = mapActivity.getString(R.string.exploring_);
                Dialog loadingDialog = mapActivity.progressDialog;
                // The message is shown only when a dialog exists and is not already on screen.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    mapActivity.progressDialog.showMessage(message);
                }
                // The task is stored on the activity before it is posted, so the activity holds a
                // reference to the pending search.
                mapActivity.pendingRunnable = new OpenMapsTask(mapActivity, type);
                mapActivity.handler.postDelayed(mapActivity.pendingRunnable, 2000);
            } else {
                OSMSearchNearbyActivity mapActivity = clickListener.activity;
                // Building or showing the dialog can throw, for example when the activity's window
                // is gone. The error is printed and the click is otherwise dropped.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mapActivity);
                    builder.setTitle(mapActivity.getString(R.string.enable_gps));
                    builder.setMessage(R.string.enable_gps_content);
                    builder.setPositiveButton(R.string.enable, new LocationSettingsClickListener(mapActivity));
                    builder.setNegativeButton(R.string.cancel, new CancelGpsClickListener(mapActivity));
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }
    }
}
