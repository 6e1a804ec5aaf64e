/*
 * Room data access for the call_log table: it inserts call log rows inside a transaction, reads
 * them all sorted newest first by create_time, and exposes the same read as LiveData. The
 * constructor builds one insertion adapter that binds each entity's five columns into a prepared
 * INSERT statement. Both readers map the cursor columns back into new CallLogEntity objects and
 * turn SQL NULL into a Java null for the nullable fields. Every method works through the single
 * RoomDatabase passed to the constructor.
 */
package com;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallLogDao2 implements CallLogDao {
    public final RoomDatabase database;
    /**
     * Built once and reused by every insertCallLogs call; Room reuses its prepared statement
     * across inserts.
     */
    public final EntityInsertionAdapter<CallLogEntity> insertionAdapter;

    public CallLogDao2(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<CallLogEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CallLogEntity entity) {
                // Bind indexes 1 to 5 follow the column order in createQuery, so a column added or
                // reordered there must be matched here.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNumber());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    // The boxed Integer type is stored as a SQL integer; a null type becomes SQL
                    // NULL rather than 0.
                    statement.bindLong(4, entity.getType().intValue());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreateTime());
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid; a nonzero id
                // is inserted as given. Under OR ABORT, an id that already exists fails the
                // statement instead of replacing the row.
                return "INSERT OR ABORT INTO `call_log` (`_id`,`name`,`number`,`type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
    }

    @Override
    public void insertCallLogs(CallLogEntity... callLogs) {
        // Room raises an error if this blocking call runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(callLogs);
            // Without this mark, endTransaction rolls back, so one failing entity discards the
            // whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<CallLogEntity> getAllCallLogs() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM call_log ORDER BY create_time DESC", 0);
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, and null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<CallLogEntity> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            // The list is sized from the row count, so an empty table returns an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CallLogEntity entity = new CallLogEntity();
                // _id is read without a null check because the id field is a long.
                entity.setId(cursor.getLong(idIndex));
                entity.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                entity.setNumber(cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex));
                entity.setType(cursor.isNull(typeIndex) ? null
                        : Integer.valueOf(cursor.getInt(typeIndex)));
                entity.setCreateTime(cursor.isNull(createTimeIndex) ? null : cursor.getString(createTimeIndex));
                list.add(entity);
            }
        } finally {
            cursor.close();
            // The query was acquired from Room's shared pool, so it is returned here once the
            // one-shot read ends.
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<List<CallLogEntity>> observeAllCallLogs() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM call_log ORDER BY create_time DESC", 0);
        // The callable runs again each time the call_log table is invalidated while the LiveData
        // is observed; false means the read is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"call_log"}, false, new Callable<List<CallLogEntity>>() {
            @Override
            public List<CallLogEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<CallLogEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CallLogEntity entity = new CallLogEntity();
                        entity.setId(cursor.getLong(idIndex));
                        entity.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        entity.setNumber(cursor.isNull(numberIndex) ? null
                                : cursor.getString(numberIndex));
                        entity.setType(cursor.isNull(typeIndex) ? null
                                : Integer.valueOf(cursor.getInt(typeIndex)));
                        entity.setCreateTime(cursor.isNull(createTimeIndex) ? null
                                : cursor.getString(createTimeIndex));
                        list.add(entity);
                    }
                } finally {
                    // Only the cursor is closed after each refresh; the query has to remain usable
                    // for the next one.
                    cursor.close();
                }
                return list;
            }

            // The query is reused on every refresh, so it is only released here.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
