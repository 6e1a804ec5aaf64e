/*
 * Handles the SMS button on the number detail screen. Unless the tap counts as a fast repeat
 * click, it logs an analytics event and passes the displayed number to CallerInfoUtils.sendSms.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public final class SmsButtonClickListener implements View.OnClickListener {
    public final NumberDetailActivity activity;

    @Override
    public final void onClick(View view) {
        NumberDetailActivity detailActivity = this.activity;
        if (!AppUtils.isFastClick()) {
            // 统计事件 - 标记数字详情页面点击了发短信按钮
            AnalyticsHelper.logEvent("number_details_page_click", "sms");

            // Reads the number from the text view, so whatever the view currently shows is sent.
            final String content = detailActivity.binding.phoneNumberText.getText().toString();
            CallerInfoUtils.sendSms(detailActivity.selfActivity, content);
        }
    }

    public SmsButtonClickListener(NumberDetailActivity activity) {
        this.activity = activity;
    }
}
