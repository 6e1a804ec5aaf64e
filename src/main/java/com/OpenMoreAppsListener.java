/*
 * Click listener on the main screen that records a gift click under the main_page_click event and
 * then opens the more-apps screen.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MoreAppActivity;

public final class OpenMoreAppsListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The event is logged before the launch, so it is recorded even if startActivity throws.
        AnalyticsHelper.logEvent("main_page_click", "gift");
        mainActivity.startActivity(new Intent(mainActivity, MoreAppActivity.class));
    }

    public OpenMoreAppsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
