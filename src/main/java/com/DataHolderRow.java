package com;

import com.google.android.gms.common.data.DataHolder;

/**
 * Refers to row i of the given DataHolder and adds nothing to DataHolderRef.
 */
public class DataHolderRow extends DataHolderRef {
    public DataHolderRow(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }
}
