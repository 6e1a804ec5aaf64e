/*
 * Passes a tap on one folder row to the adapter's listener, with that row's folder and its
 * position.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.FolderBean;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.FolderListAdapter;

/**
 * Tap on a folder of the picker.
 */
public class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final FolderBean media;
    public final FolderListAdapter.FolderViewHolder holder;

    public FolderClickListener(FolderListAdapter adapter, FolderBean media, FolderListAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder when the tap happens, so it follows rows that moved
        // after binding. With no listener set, the tap is ignored.
        if (adapter.listener != null)
            adapter.listener.onItemClick(media, holder.getAdapterPosition());
    }
}
