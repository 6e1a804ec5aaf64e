/*
 * Passes a tap on a history row to the adapter's historyListener.onHistoryClick, with the Integer
 * held in the view's tag, which binding must set beforehand.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.FindAddressResultRecycViewAdapter;

/**
 * Tap on a history row.
 */
public class HistoryItemClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public HistoryItemClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.historyListener.onHistoryClick((int) view.getTag());
    }
}
