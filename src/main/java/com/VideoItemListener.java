/*
 * Turns a picked video into a stored call-screen theme and then shows it. onItemClick wraps the
 * video's path and URI in a ThemeEntity. addTheme inserts that entity on an io thread and, back on
 * the main thread, opens CallScreenPreviewActivity for a result. The subscription is kept in the
 * activity's disposables.
 */
package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.bean.Media;
import com.torteren.number.tracker.mobile.locator.callerid.bean.VideoBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A picked video becomes a custom call-screen theme; its preview opens (custom themes come first,
 * newest first), and the picker closes when the preview returns.
 */
public class VideoItemListener implements ItemClickListener<Media> {
    public final PickFileActivity activity;

    public VideoItemListener(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Media item, int position) {
        // The cast requires every Media reaching this listener to be a VideoBean; any other
        // subtype throws ClassCastException.
        VideoBean video = (VideoBean) item;
        addTheme(activity, new ThemeEntity(video.path, video.uri.toString(), true));
    }

    /** Stores the theme, then opens its preview for request 66. */
    public static void addTheme(PickFileActivity activity, ThemeEntity theme) {
        activity.disposables.add(Observable.fromCallable(() -> {
                    // The database insert runs on an io thread because database access blocks.
                    AppDatabase.getDatabase(activity).getThemeDao().insert(theme);
                    return 1;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // If the picker is already dead when the insert completes, the preview is not
                    // opened.
                    if (activity.isActivityDead())
                        return;
                    Intent intent = new Intent(activity, CallScreenPreviewActivity.class);
                    // Position 0 opens the preview on the first theme in the list.
                    intent.putExtra("init theme position", 0);
                    // Request code 66 lets the picker recognise the result when the preview
                    // returns.
                    activity.startActivityForResult(intent, 66);
                }, Functions.ON_ERROR_MISSING));
    }
}
