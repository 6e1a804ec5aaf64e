/*
 * Adapts SupportSQLiteDatabase.needUpgrade to the Function interface, comparing a database against
 * the version fixed at construction and returning the boolean as an Object.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseUpgradeFunction implements Function {
    public final int version;

    public DatabaseUpgradeFunction(int version) {
        this.version = version;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int version = this.version;
        // The argument must be a SupportSQLiteDatabase; any other type throws ClassCastException.
        return ((SupportSQLiteDatabase) obj).needUpgrade(version);
    }
}
