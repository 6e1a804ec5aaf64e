/*
 * Handles a click on the main page: it logs a main_page_click event tagged popular_apps, then
 * passes the held activity to AppUtils.openPopularApps.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.util.Objects;

public final class PopularAppsClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public PopularAppsClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Fails with NullPointerException before anything is logged if no activity was supplied.
        Objects.requireNonNull(activity);
        AnalyticsHelper.logEvent("main_page_click", "popular_apps");
        AppUtils.openPopularApps(activity);
    }
}
