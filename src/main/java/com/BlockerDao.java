/*
 * Reads and writes rows of the blockers table, each a name and a phone number, through Room. The
 * constructor builds two reusable pieces on the given database: an insertion adapter, which insert
 * borrows, and a shared delete statement, which deleteByPhoneNumber borrows. getAll and
 * findByPhoneNumber instead acquire a one-off query, map each cursor row to a BlockerEntity, and
 * close the cursor and release the query in finally. Every method first asserts that no suspending
 * transaction is active. Both writes run inside their own transaction, which is committed only
 * when the statement completes without throwing.
 */
package com;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Data Access Object for the Blocker class.
 */
public final class BlockerDao implements BlockerDaoContract {
    /**
     * Database that every statement and query of this DAO is bound to; it also supplies the
     * transactions used by the write methods.
     */
    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteStatement;

    /**
     * Binds name to parameter 1 and phoneNumber to 2. With INSERT OR REPLACE, a row that breaks a
     * uniqueness constraint replaces the stored row instead of failing.
     */
    public final EntityInsertionAdapter<BlockerEntity> insertionAdapter;

    public BlockerDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<BlockerEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `blockers` (`name`,`phoneNumber`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockerEntity value) {
                // Null fields are bound as SQL NULL rather than passed to bindString; the same
                // null check is repeated for each column when reading rows back.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                if (value.phoneNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.phoneNumber);
                }
            }
        };
        // One compiled delete statement is reused across calls. Each acquire must be followed by
        // release so that the next call can reuse it. Because the WHERE clause uses '=', a null
        // argument deletes nothing.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Exact match only, as in findByPhoneNumber.
                String query = "DELETE FROM blockers WHERE phoneNumber=?";
                return query;
            }
        };
    }

    @Override
    public List<BlockerEntity> getAll() {
        String _sql = "SELECT * FROM blockers";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            // The list is pre-sized to the row count, and an empty table yields an empty list
            // rather than null.
            List<BlockerEntity> _result = new ArrayList<BlockerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BlockerEntity _item;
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
                _item = new BlockerEntity(_tmpName,_tmpPhoneNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BlockerEntity findByPhoneNumber(String phoneNumber) {
        // Matches the stored number that equals the argument. A null argument matches nothing,
        // so null is returned.
        final String _sql = "SELECT * FROM blockers WHERE phoneNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final BlockerEntity _result;
            // Only the first row is read. If several rows share the number the rest are ignored,
            // and when there are no rows the result is null.
            if (_cursor.moveToFirst()) {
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
                _result = new BlockerEntity(_tmpName,_tmpPhoneNumber);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByPhoneNumber(String phoneNumber) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (phoneNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, phoneNumber);
        }
        // The delete is committed only if executeUpdateDelete returns normally. On an exception
        // endTransaction rolls it back, and the statement is still released in finally.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final BlockerEntity blocker) {
        this.database.assertNotSuspendingTransaction();
        // Wrapping the insert in its own transaction means a failure while binding or executing
        // leaves the table unchanged.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(blocker);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
