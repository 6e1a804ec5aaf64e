/*
 * Click listener for the history footer that passes the tap to the adapter's history listener as a
 * clear request.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.FindAddressResultRecycViewAdapter;

/**
 * Clear-history footer row.
 */
public class ClearHistoryClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public ClearHistoryClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // historyListener is read at click time and must be set first.
        adapter.historyListener.onClearHistory();
    }
}
