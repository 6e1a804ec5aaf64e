/*
 * Data buffer over a DataHolder; get wraps the requested row index in a new DataHolderRow on every
 * call.
 */
package com;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.AbstractDataBuffer;

@Deprecated
public class HolderDataBuffer extends AbstractDataBuffer {
    public HolderDataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
    @Override
    public Object get(int i) {
        return new DataHolderRow(this.mDataHolder, i);
    }
}
