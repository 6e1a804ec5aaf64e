/*
 * Provides one shared function that takes a SupportSQLiteDatabase and always returns null.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NullDatabaseFunction implements Function {
    public static final NullDatabaseFunction INSTANCE = new NullDatabaseFunction();

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any other argument type; null passes.
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
        return null;
    }
}
