/*
 * Implements ContactDao over Room by hand: an insertion adapter writes INSERT OR REPLACE rows, a
 * shared delete statement backs saveTheme, and findByPhone runs a pooled query. Each method first
 * asserts it is not inside a suspending transaction. Every write runs in a transaction that
 * commits only once setTransactionSuccessful has been called. Statements and queries are acquired
 * per call and released in finally, so an exception still returns them.
 */
package com;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;

import java.util.List;

/**
 * Room-style DAO for the contacts table, written in the manner of the other DAO classes.
 */
public final class ContactDaoImpl implements ContactDao {
    public final RoomDatabase database;

    /**
     * OR REPLACE replaces any row that would break a uniqueness constraint instead of failing the
     * insert.
     */
    public final EntityInsertionAdapter<ContactEntity> insertionAdapter;

    public final SharedSQLiteStatement saveThemeStatement;

    public ContactDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ContactEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `contacts` (`phoneNumber`,`themePath`,`uri`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity value) {
                // The bind indices 1 to 3 must follow the column order in createQuery.
                bindOrNull(statement, 1, value.phoneNumber);
                bindOrNull(statement, 2, value.themePath);
                bindOrNull(statement, 3, value.uri);
            }
        };
        // One compiled statement is reused across calls; each acquire must be paired with a
        // release.
        this.saveThemeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM contacts WHERE themePath=? AND uri=? AND phoneNumber<>?";
            }
        };
    }

    /**
     * A null value is bound as SQL NULL. For saveTheme this matters: a NULL in any of its three
     * comparisons evaluates to NULL, so the DELETE then removes no rows.
     */
    static void bindOrNull(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public ContactEntity findByPhone(String phoneNumber) {
        // The 1 is the number of bind arguments the pooled query is sized for.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE phoneNumber=? LIMIT 1", 1);
        bindOrNull(_statement, 1, phoneNumber);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfThemePath = CursorUtil.getColumnIndexOrThrow(_cursor, "themePath");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            // No matching row gives null rather than an empty entity.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ContactEntity _result = new ContactEntity();
            // phoneNumber is read without an isNull check, while themePath and uri come back as
            // null for SQL NULL.
            _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _result.themePath = _cursor.isNull(_cursorIndexOfThemePath) ? null : _cursor.getString(_cursorIndexOfThemePath);
            _result.uri = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ContactEntity contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contact);
            // If insert throws, this line is skipped and endTransaction rolls the row back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertContacts(List<ContactEntity> contacts) {
        // One transaction for the whole list: a failure leaves none of them stored.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveTheme(String path, String uri, String keepNumber) {
        this.database.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts; the statement is only executed inside
        // it.
        final SupportSQLiteStatement _stmt = this.saveThemeStatement.acquire();
        bindOrNull(_stmt, 1, path);
        bindOrNull(_stmt, 2, uri);
        bindOrNull(_stmt, 3, keepNumber);
        this.database.beginTransaction();
        try {
            // The count of deleted rows is returned but not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the shared statement is free for the
            // next call.
            this.saveThemeStatement.release(_stmt);
        }
    }
}
