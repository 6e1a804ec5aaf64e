/*
 * Sends a tap on a history row's delete icon to the adapter's historyListener.onHistoryDelete.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.FindAddressResultRecycViewAdapter;

/**
 * Delete icon of a history row.
 */
public class HistoryDeleteClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public HistoryDeleteClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold an Integer set during binding; the cast unboxes it.
        adapter.historyListener.onHistoryDelete((int) view.getTag());
    }
}
