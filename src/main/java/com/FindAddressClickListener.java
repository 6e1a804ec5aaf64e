/*
 * On a click, logs an analytics event, sets the activity's functionType to 2 and then asks for
 * location permission, so the value is in place before that request proceeds.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;

public final class FindAddressClickListener implements View.OnClickListener {

	public final GpsLocationActivity activity;

	public FindAddressClickListener(GpsLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AnalyticsHelper.logEvent("gps_location_main_page_click", "find_address");
		activity.functionType = 2;
		activity.requestLocationPermission();
	}
}
