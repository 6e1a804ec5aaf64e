/*
 * Passes the tapped row's position to the adapter's place listener. The row view must carry its
 * position as an Integer tag, because the cast unboxes whatever getTag returns.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.FindAddressResultRecycViewAdapter;

/**
 * Tap on a search result row.
 */
public class PlaceItemClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public PlaceItemClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.itemListener.onPlaceClick((int) view.getTag());
    }
}
