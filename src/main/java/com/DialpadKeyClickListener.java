/*
 * Handles a tap on a dialpad key. It looks up the key's character bean in the adapter, using the
 * position stored in the view's tag, logs an analytics event, and forwards the bean to the
 * adapter's listener.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.KeyboardRecyclerAdapter;

public class DialpadKeyClickListener implements View.OnClickListener {
    public final KeyboardRecyclerAdapter adapter;

    public DialpadKeyClickListener(KeyboardRecyclerAdapter keyboardRecyclerAdapter) {
        this.adapter = keyboardRecyclerAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer position; a missing tag makes the unboxing throw
        // NullPointerException.
        int position = (Integer) view.getTag();
        KeyboardBean.CharBean bean = (KeyboardBean.CharBean) adapter.getData(position);
        // The event is logged even when no listener or bean is available.
        AnalyticsHelper.logEvent("photo_dialer_dialer_page_click", "dial");
        // The keypad's listener (DialpadFragment) appends the character, plays the key feedback
        // and filters the call log.
        if (adapter.listener != null && bean != null) {
            adapter.listener.onItemClick(bean);
        }
    }
}
