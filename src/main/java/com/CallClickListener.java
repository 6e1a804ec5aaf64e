/*
 * Click handler on the number detail screen. It filters rapid repeat clicks, logs an analytics
 * event and opens the phone dialer with the shown number filled in.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

import java.util.Objects;

public final class CallClickListener implements View.OnClickListener {
    public final NumberDetailActivity activity;

    @Override
    public final void onClick(View view) {
        NumberDetailActivity numberDetailActivity = this.activity;
        Objects.requireNonNull(numberDetailActivity);
        // When clicks come too fast or the detail data is still null, the handler returns before
        // logging, so neither the event nor the dialer intent fires.
        if (AppUtils.isFastClick() || numberDetailActivity.numberInfo == null) {
            return;
        }
        AnalyticsHelper.logEvent("number_details_page_click", "call");
        String number = numberDetailActivity.numberInfo.getNumber();
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        numberDetailActivity.startActivity(intent);
    }

    public CallClickListener(NumberDetailActivity numberDetailActivity) {
        this.activity = numberDetailActivity;
    }
}
