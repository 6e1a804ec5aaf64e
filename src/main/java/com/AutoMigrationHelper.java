package com;

import androidx.room.migration.AutoMigrationCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationHelper {
    /**
     * Does nothing; neither the callback nor the database is touched.
     */
    public static void autoMigrate(final AutoMigrationCallback callback, final SupportSQLiteDatabase db) {
    }
}
