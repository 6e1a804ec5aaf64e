/*
 * Wraps a blocker database entity, optionally paired with a Uri. Both fields are public and
 * mutable.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

public class BlockerBean {
    public BlockerEntity blockerEntity;
    public Uri uri;

    /**
     * Leaves uri null.
     */
    public BlockerBean(BlockerEntity blockerEntity) {
        this.blockerEntity = blockerEntity;
    }

    public BlockerBean(Uri uri, BlockerEntity blockerEntity) {
        this.uri = uri;
        this.blockerEntity = blockerEntity;
    }
}
