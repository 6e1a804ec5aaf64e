/*
 * Function that sets a fixed page size on the SupportSQLiteDatabase it receives and returns null;
 * an argument of any other type fails the cast.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeSetter implements Function {

    public final long pageSize;

    public PageSizeSetter(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final Object apply(Object obj) {
        long pageSize = this.pageSize;
        ((SupportSQLiteDatabase) obj).setPageSize(pageSize);
        return null;
    }
}
