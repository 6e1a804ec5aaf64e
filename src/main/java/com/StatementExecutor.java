/*
 * Stateless function that executes the SupportSQLiteStatement it is given and returns null.
 * INSTANCE is the shared instance, and any other argument type throws ClassCastException.
 */
package com;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {
    public static final StatementExecutor INSTANCE = new StatementExecutor();

    @Override
    public final Object apply(Object obj) {
        ((SupportSQLiteStatement) obj).execute();
        return null;
    }
}
