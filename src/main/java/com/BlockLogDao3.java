/*
 * Reads and writes the block_log table. The constructor builds one insertion adapter that holds
 * the INSERT statement and the way each entity field is bound to it. insertLog runs that adapter
 * inside a transaction, one entity per call. getAllLogs runs its own SELECT and turns each cursor
 * row into a BlockLogEntity, with the highest id first.
 */
package com;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;

import java.util.ArrayList;
import java.util.List;

public final class BlockLogDao3 implements BlockLogDao2 {
    public final RoomDatabase database;

    /**
     * Compiles and binds the insert statement for this DAO's database, and is reused by every
     * insertLog call.
     */
    public final EntityInsertionAdapter<BlockLogEntity> insertionAdapter;

    public BlockLogDao3(@NonNull final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<BlockLogEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL rather than 0, which leaves the key to
                // the table's own definition. INSERT OR IGNORE silently drops a row that hits a
                // constraint conflict, such as an id that already exists, instead of raising an
                // error.
                return "INSERT OR IGNORE INTO `block_log` (`id`,`name`,`phoneNumber`,`location`,`date`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                             @NonNull final BlockLogEntity value) {
                // Parameter indexes are 1-based and follow the column order written in
                // createQuery. Each nullable string is bound as SQL NULL, because bindString is
                // not given a null.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.phoneNumber);
                }
                if (value.location == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.location);
                }
                if (value.date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.date);
                }
                if (value.time == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.time);
                }
            }
        };
    }

    @Override
    public void insertLog(final BlockLogEntity pojo) {
        // Fails fast if a suspending transaction is in progress. The write commits only if insert
        // returns normally: when it throws, setTransactionSuccessful is skipped, and
        // endTransaction in the finally block rolls the transaction back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pojo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public List<BlockLogEntity> getAllLogs() {
        final String _sql = "SELECT * FROM block_log ORDER BY id DESC";
        // The query takes no bind arguments. The pooled statement acquired here must be released
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the row loop. A missing column
            // throws instead of yielding -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            final List<BlockLogEntity> _result = new ArrayList<BlockLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BlockLogEntity _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                // The id is not a constructor argument, so it is set from the row afterwards. Rows
                // arrive in descending id order, for example 3, 2, 1.
                _item = new BlockLogEntity(_tmpName, _tmpPhoneNumber, _tmpLocation, _tmpDate, _tmpTime);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
