/*
 * Holds a static Room auto-migration hook that takes a spec and a database and returns without
 * using either.
 */
package com;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationHelper {
    public static void autoMigrate(final AutoMigrationSpec callback, final SupportSQLiteDatabase db) {
    }
}
