/*
 * Close-button handler for the rating dialog: logs a close event under rating_dialog_click, then
 * dismisses the dialog it was built with.
 */
package com;

import android.app.Dialog;
import android.view.View;

public final class RatingCloseListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public RatingCloseListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog ratingDialog = this.dialog;
        AnalyticsHelper.logEvent("rating_dialog_click", "close");
        ratingDialog.dismiss();
    }
}
