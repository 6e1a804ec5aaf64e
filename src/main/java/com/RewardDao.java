/*
 * Room data access for the rewarded_theme table: findByPath reads at most one RewardEntity by its
 * path column, and insert writes one entity through the insertion adapter inside a transaction.
 * Both assert they aren't inside a suspending transaction before touching the database.
 */
package com;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;

public final class RewardDao implements BlockLogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RewardEntity> insertionAdapter;

    public RewardDao(RoomDatabase db) {
        database = db;

        insertionAdapter = new EntityInsertionAdapter<RewardEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, RewardEntity value) {
                // The id goes to placeholder 1 and the path to placeholder 2 of the INSERT
                // statement; a null path is bound as SQL NULL.
                statement.bindLong(1, value.id);

                if (value.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.path);
                }

            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity is written without an
                // explicit id; OR REPLACE replaces a row that conflicts on a key.
                return "INSERT OR REPLACE INTO `rewarded_theme` (`id`,`path`) VALUES (nullif(?, 0),?)";
            }
        };
    }

    @Override
    public RewardEntity findByPath(String path) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM rewarded_theme WHERE path=?", 1);

        // A null path is bound as NULL; since path=NULL is never true in SQL, such a lookup
        // returns null.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }

        database.assertNotSuspendingTransaction();
        RewardEntity entity = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");

            // Only the first row is read; if several rows share the path the rest are ignored, and
            // with no rows the method returns null.
            if (cursor.moveToFirst()) {
                String storedPath;

                if (cursor.isNull(pathIndex)) {
                    storedPath = null;
                } else {
                    storedPath = cursor.getString(pathIndex);
                }

                entity = new RewardEntity(storedPath);
                entity.id = cursor.getInt(idIndex);
            }
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            cursor.close();
            statement.release();
        }

        return entity;
    }

    @Override
    public void insert(RewardEntity rewardedEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            insertionAdapter.insert(rewardedEntity);
            // Without setTransactionSuccessful, endTransaction rolls the insert back, e.g. when
            // the adapter's insert throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
