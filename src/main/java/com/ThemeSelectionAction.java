/*
 * After an ad finishes, opens CallScreenPreviewActivity with a theme position derived from the
 * clicked position and the activity's selected theme index.
 */
package com;

import android.content.Intent;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public class ThemeSelectionAction extends AdCallback2 {
    public final MainActivity.ThemeSelector themeSelector;
    public final int position;

    public ThemeSelectionAction(MainActivity.ThemeSelector themeSelector, int position) {
        this.themeSelector = themeSelector;
        this.position = position;
    }

    @Override
    public void onAdFinished() {
        // The parent's finish handling runs before the preview is launched.
        super.onAdFinished();
        Intent intent = new Intent(themeSelector.activity, CallScreenPreviewActivity.class);
        // With a selected index of 3, position 0 maps to 3, position 2 to 1, position 3 to 2 and
        // position 5 stays 5.
        int i = position == 0 ? themeSelector.activity.selectedThemeIndex : position <= themeSelector.activity.selectedThemeIndex ? position - 1 : position;
        intent.putExtra("theme position from main", i);
        themeSelector.activity.startActivity(intent);
    }
}
