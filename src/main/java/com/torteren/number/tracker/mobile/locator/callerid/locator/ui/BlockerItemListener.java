/*
 * Handles a tap on a blocked number by showing a PermissionDialog that asks to remove it. The
 * dialog's message is filled with the tapped number, and its confirm action is a
 * BlockerDeleteListener built from this listener and the tapped entity.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import com.BlockerDeleteListener;
import com.ItemClickListener;
import com.PermissionDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

public class BlockerItemListener implements ItemClickListener<BlockerEntity> {

    /**
     * Gives the dialog its context and strings.
     */
    public final BlockerFragment fragment;

    public BlockerItemListener(BlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BlockerEntity data, int position) {
        // The dialog message includes the phone number. On confirm, BlockerDeleteListener receives
        // the entity.
        PermissionDialog dialog = new PermissionDialog(fragment.getContext(),
                new BlockerDeleteListener(this, data),
                String.format(fragment.getString(R.string.remove_blocker), data.phoneNumber),
                fragment.getString(R.string.remove), true);
        dialog.show();
    }
}
