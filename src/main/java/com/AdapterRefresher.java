package com;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;

/** Shows the area codes loaded so far (posted to the main thread while a load runs). */
public class AdapterRefresher implements Runnable {
    public final AreaCodeActivity activity;

    public AdapterRefresher(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isActivityDead()) {
            activity.adapter.areaCodes = activity.areaCodes;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
