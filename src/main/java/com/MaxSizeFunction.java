/*
 * Database mapping function that caps the database it receives at the stored size through
 * setMaximumSize and returns the value that call reports, boxed as a Long.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaxSizeFunction implements Function {
    public final long maxSize;

    @Override
    public final Object apply(Object obj) {
        long maxSize = this.maxSize;
        return Long.valueOf(((SupportSQLiteDatabase) obj).setMaximumSize(maxSize));
    }

    public MaxSizeFunction(long maxSize) {
        this.maxSize = maxSize;
    }
}
