/*
 * Wraps a block-log database entity, optionally paired with a Uri. Both fields are public and
 * mutable.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;

public class BlockLogBean {
    public BlockLogEntity blockerEntity;
    public Uri uri;

    /**
     * Leaves uri null.
     */
    public BlockLogBean(BlockLogEntity blockerEntity) {
        this.blockerEntity = blockerEntity;
    }

    public BlockLogBean(Uri uri, BlockLogEntity blockerEntity) {
        this.uri = uri;
        this.blockerEntity = blockerEntity;
    }
}
