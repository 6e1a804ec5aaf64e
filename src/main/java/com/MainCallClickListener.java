/*
 * Click handler for the main page's call-screen entry. Each click logs an analytics event, then
 * creates a new CallScreenLauncher for the stored activity and launches it.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public final class MainCallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AnalyticsHelper.logEvent("main_page_click", "call_screen");
        CallScreenLauncher launcher = new CallScreenLauncher(mainActivity);
        launcher.launch();
    }

    public MainCallClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
