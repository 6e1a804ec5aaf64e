/*
 * Forwards a tap on one preview row to the adapter's listener.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;

/** Hands a tapped home-screen theme preview, with its position, to the adapter's listener. */
public class PreviewClickListener implements View.OnClickListener {
    public final HomeThemePreviewAdapter adapter;
    public final HomeThemePreviewAdapter.PreviewViewHolder holder;

    public PreviewClickListener(HomeThemePreviewAdapter adapter, HomeThemePreviewAdapter.PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, so it stays correct after items move. A value
        // of -1 means the holder has no position, and the callback is then skipped rather than
        // indexing the list with it.
        int position = holder.getAdapterPosition();
        if (adapter.listener != null && position != -1) {
            adapter.listener.onItemClick(adapter.themes.get(position), position);
        }
    }
}
