package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;

/**
 * The watch-reward area of the current page: fetches the built-in theme's video.
 */
public class ThemeSwitchClickListener implements View.OnClickListener {
    public final CallScreenPreviewActivity activity;

    public ThemeSwitchClickListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallScreenPreviewActivity.downloadTheme(activity, activity.previewBeans.get(activity.currentPosition).themeEntity);
    }
}
