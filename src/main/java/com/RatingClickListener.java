/*
 * Five-star click handler on the rating dialog. It logs the event, records that the user rated,
 * opens the store page for this app, shows a toast, stores a counter and dismisses the dialog.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;

import java.util.Objects;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public void onClick(View view) {
        RatingDialog dialog2 = this.dialog;
        Objects.requireNonNull(dialog2);
        AnalyticsHelper.logEvent("rating_dialog_click", "5-stars");
        // commit() writes synchronously, so the flag is saved before the store page opens.
        dialog2.activity.getSharedPreferences("studio_lib_preference_", 0).edit().putBoolean("has_rated", true).commit();
        AppUtils.openMarket(dialog2.activity, dialog2.activity.getPackageName());
        Toast.makeText(dialog2.activity, dialog2.activity.getString(R.string.rating_toast), Toast.LENGTH_SHORT).show();
        // Stores 6 under the "show time" key, spelled exactly as written, including the space.
        AppUtils.putInt(dialog2.activity, "show time", 6);
        dialog2.dismiss();
    }

    public RatingClickListener(RatingDialog dialog2) {
        this.dialog = dialog2;
    }
}
