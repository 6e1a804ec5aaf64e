/*
 * Supplies the concrete database: it creates the six tables through a RoomOpenHelper, hooks up the
 * invalidation tracker when the database opens, and creates each DAO on first request. TABLES is
 * the one list of table names shared by the drop, clear and invalidation code, so it must name
 * every table that createAllTables creates. Each DAO getter is synchronized and caches its DAO, so
 * all callers of this database share one object per DAO.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.BlockLogDao;
import com.BlockLogDao2;
import com.BlockLogDao3;
import com.BlockerDao;
import com.BlockerDaoContract;
import com.CallLogDao;
import com.CallLogDao2;
import com.ContactDao;
import com.ContactDaoImpl;
import com.RewardDao;
import com.ThemeDao;
import com.ThemeDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room-style implementation of AppDatabase, written by hand in the manner of the DAO classes.
 * Room.databaseBuilder finds it by the name AppDatabase_Impl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"contacts", "theme", "blockers", "block_log", "call_log", "rewarded_theme"};

    private ContactDao contactDao;
    private ThemeDao themeDao;
    private BlockerDaoContract blockerDao;
    private BlockLogDao2 blockLogDao;
    private BlockLogDao rewardDao;
    private CallLogDao callLogDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches version = 1 on AppDatabase. The two identity strings passed
        // at the end are what Room records in the file and compares on open, so a schema change
        // needs them changed together with the version.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // phoneNumber is the primary key, so contacts holds at most one row per number.
                // The blockers table below is keyed the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`phoneNumber` TEXT NOT NULL, `themePath` TEXT, `uri` TEXT, PRIMARY KEY(`phoneNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `isCustom` INTEGER NOT NULL, `uri` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `blockers` (`name` TEXT, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`phoneNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `block_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `location` TEXT, `date` TEXT, `time` TEXT)");
                // number and create_time are NOT NULL, so a row missing either one is rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `call_log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT NOT NULL, `create_time` TEXT NOT NULL, `type` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rewarded_theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed even when a table was never created.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // The invalidation tracker needs the open database before LiveData queries can
                // observe tables.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "app_database_schema_1", "app_database_schema_1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Builds the helper with the factory from the builder configuration and the file name
        // given to databaseBuilder.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, and the tracker watches
        // exactly the names in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any of them fails, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint followed by VACUUM reclaims the freed space. VACUUM is skipped
            // while an outer transaction is open, since SQLite refuses to vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public synchronized ContactDao getContactDao() {
        // Created lazily on first request and reused afterwards; synchronized so two threads
        // cannot each create one.
        if (contactDao == null) contactDao = new ContactDaoImpl(this);
        return contactDao;
    }

    @Override
    public synchronized ThemeDao getThemeDao() {
        if (themeDao == null) themeDao = new ThemeDaoImpl(this);
        return themeDao;
    }

    @Override
    public synchronized BlockerDaoContract getBlockerDao() {
        if (blockerDao == null) blockerDao = new BlockerDao(this);
        return blockerDao;
    }

    @Override
    public synchronized BlockLogDao2 getBlockLogDao() {
        if (blockLogDao == null) blockLogDao = new BlockLogDao3(this);
        return blockLogDao;
    }

    @Override
    public synchronized BlockLogDao getRewardDao() {
        if (rewardDao == null) rewardDao = new RewardDao(this);
        return rewardDao;
    }

    @Override
    public synchronized CallLogDao getCallLogDao() {
        if (callLogDao == null) callLogDao = new CallLogDao2(this);
        return callLogDao;
    }
}
