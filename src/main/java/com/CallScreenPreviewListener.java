/*
 * Relays download callbacks for one theme to a call-screen preview activity and runs each UI
 * change on the activity's UI thread. Every callback first returns if the activity is dead.
 * Progress and completion updates also require that this theme is still the one the activity
 * shows, so a download for a theme the user has moved away from changes nothing on screen.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

public class CallScreenPreviewListener implements DownloadClient.Listener {
    public final ThemeEntity theme;
    public final CallScreenPreviewActivity activity;

    public CallScreenPreviewListener(CallScreenPreviewActivity activity, ThemeEntity theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void hideProgress() {
        if (activity.isActivityDead()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding progress does not check the theme, so it resets the controls for
                // whichever theme is shown.
                activity.binding.groupDownloading.setVisibility(View.GONE);
                activity.binding.clApplyAll.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void updateThemeList() {
        if (activity.isActivityDead()) return;
        // Completion switches the preview to its applied state and redraws the preview list.
        if (activity.isCurrentTheme(theme)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallScreenPreviewActivity.showApplyState(activity, true);
                    activity.previewAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void updateProgress(final int progress) {
        if (activity.isActivityDead()) return;
        if (activity.isCurrentTheme(theme)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showDownloading();
                    activity.binding.progressBar.setProgress(progress);
                }
            });
        }
    }
}
