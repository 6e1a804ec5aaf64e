/*
 * Receives the loaded theme list on the home screen and hands it, with the unlock flag, to the
 * theme preview adapter. It then attaches that adapter and a scroll listener to the preview
 * RecyclerView.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;

import java.util.List;

public class ThemeListConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

    public final MainActivity activity;

    public ThemeListConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) throws Throwable {
        List themeDetailBeans = (List) t;
        // The emission may arrive after the activity has finished, so nothing is touched then.
        if (activity.isActivityDead()) {
            return;
        }
        HomeThemePreviewAdapter adapter = activity.themeAdapter;
        boolean themesUnlocked = activity.themesUnlocked;
        // Themes and showVideo are set before setAdapter so that the first bind already sees them.
        adapter.themes = themeDetailBeans;
        adapter.showVideo = themesUnlocked;
        activity.binding.rvThemePreview.setAdapter(activity.themeAdapter);
        activity.binding.rvThemePreview.addOnScrollListener(new ThemeScrollListener(this));
    }
}
