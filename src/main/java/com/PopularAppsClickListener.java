/*
 * Click handler for the drawer's popular apps entry. It logs an analytics event and then calls
 * AppUtils.openPopularApps with the activity.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.util.Objects;

public final class PopularAppsClickListener implements View.OnClickListener {
  public final MainActivity mainActivity;

  @Override
  public final void onClick(View v) {
    MainActivity mainActivity = this.mainActivity;
    // Throws NullPointerException on click if the listener was built with a null activity.
    Objects.requireNonNull(mainActivity);
    AnalyticsHelper.logEvent("drawer_click", "popular_apps");
    AppUtils.openPopularApps(mainActivity);
  }

  public PopularAppsClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }
}
