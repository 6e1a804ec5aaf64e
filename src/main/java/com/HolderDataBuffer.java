package com;

import com.google.android.gms.common.data.DataHolder;

@Deprecated
public class HolderDataBuffer extends BaseDataBuffer {
    public HolderDataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
    /**
     * Builds a new row object on every call; nothing is cached.
     */
    @Override
    public Object get(int i) {
        return new DataHolderRow(this.mDataHolder, i);
    }
}
