/*
 * Function that sets a SupportSQLiteDatabase's schema version to the value given at construction
 * and returns null; an argument of any other type fails the cast.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetDatabaseVersion implements Function {
    public final int version;

    public SetDatabaseVersion(int databaseVersion) {
        this.version = databaseVersion;
    }

    public final Object apply(Object supportSQLiteDatabase) {
        ((SupportSQLiteDatabase) supportSQLiteDatabase).setVersion(this.version);
        return null;
    }
}
