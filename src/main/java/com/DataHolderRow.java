/*
 * Gives a DataBufferRef view of one row, at index i, of a DataHolder.
 */
package com;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.DataBufferRef;

public class DataHolderRow extends DataBufferRef {
    public DataHolderRow(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }
}
