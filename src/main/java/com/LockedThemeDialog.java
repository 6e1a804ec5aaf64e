package com;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Tells that a theme is locked and offers a rewarded ad to unlock it.
 */
public class LockedThemeDialog {
    public final Context context;
    public final View.OnClickListener onWatch;
    public final String description;

    public LockedThemeDialog(Context context, View.OnClickListener onWatch, String description) {
        this.context = context;
        this.onWatch = onWatch;
        this.description = description;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(R.string.locked_theme).setMessage(description)
                .setPositiveButton(R.string.watch_ad, (d, w) -> onWatch.onClick(null))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
