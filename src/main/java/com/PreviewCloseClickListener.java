package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;

/**
 * The download control of the current page: fetches the built-in theme's video.
 */
public class PreviewCloseClickListener implements View.OnClickListener {
    public final CallScreenPreviewActivity activity;

    public PreviewCloseClickListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallScreenPreviewActivity.downloadTheme(activity, activity.previewBeans.get(activity.currentPosition).themeEntity);
    }
}
