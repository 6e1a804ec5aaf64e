/*
 * Opens the block dialog from the number detail screen: each click logs an analytics event,
 * collects the shown name and the current number, and hands both to a CallerDialog built with a
 * DialogAction2 bound to the same activity.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.NumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public final class BlockNumberClickListener implements View.OnClickListener {
    public final NumberDetailActivity activity;

    public BlockNumberClickListener(NumberDetailActivity numberDetailActivity) {
        activity = numberDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        NumberDetailActivity detailActivity = activity;
        AnalyticsHelper.logEvent("number_details_page_click", "block");
        String name = detailActivity.binding.tvName.getText().toString();
        // A name equal to the localized unknown label is sent as an empty string, so the dialog
        // never gets that label as a contact name.
        if (detailActivity.getString(R.string.unknown).contentEquals(name) || "".equals(name)) {
            name = "";
        }
        NumberInfo currentNumber = detailActivity.numberInfo;
        // With no number info loaded, the dialog gets "" as the number.
        String number = currentNumber != null ? currentNumber.getNumber() : "";
        new CallerDialog(detailActivity.context, new DialogAction2(detailActivity), false, number, name).show();
    }
}
