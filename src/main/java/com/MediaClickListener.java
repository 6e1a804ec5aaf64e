/*
 * Forwards a tap on a picker grid item to the adapter's listener, with the item's media and the
 * holder's position.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.Media;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.MediaPreviewAdapter;

/**
 * Tap on a video or photo of the picker grid.
 */
public class MediaClickListener implements View.OnClickListener {
    public final MediaPreviewAdapter adapter;
    public final Media media;
    public final MediaPreviewAdapter.MediaPreviewViewHolder holder;

    public MediaClickListener(MediaPreviewAdapter adapter, Media media, MediaPreviewAdapter.MediaPreviewViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it follows the holder even after items move; with
        // no listener set, the tap does nothing.
        if (adapter.listener != null)
            adapter.listener.onItemClick(media, holder.getAdapterPosition());
    }
}
