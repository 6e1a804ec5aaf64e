/*
 * Click handler for one blocker row. On click it passes the row's entity and the holder's current
 * adapter position to the adapter's entity listener, if one is set.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockerAdapter;

public class BlockerItemClickListener implements View.OnClickListener {
    public final BlockerAdapter adapter;
    public final BlockerEntity entity;
    public final BlockerAdapter.BlockerViewHolder viewHolder;

    public BlockerItemClickListener(BlockerAdapter adapter, BlockerEntity entity, BlockerAdapter.BlockerViewHolder viewHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set on the adapter after this row was
        // bound still gets the click.
        ItemClickListener<BlockerEntity> listener = adapter.entityListener;
        if (listener != null) {
            listener.onItemClick(entity, viewHolder.getAdapterPosition());
        }
    }
}
