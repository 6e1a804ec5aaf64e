/*
 * Declares the Room database over six entity tables and hands out one shared instance through
 * getDatabase, which builds it on the first call. Callers then reach the tables through the
 * abstract DAO getters, which the implementation class fills in.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.BlockLogDao;
import com.BlockLogDao2;
import com.BlockerDaoContract;
import com.CallLogDao;
import com.ContactDao;
import com.ThemeDao;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

/**
 * The app's Room database. The implementation is the hand-written AppDatabase_Impl, which
 * Room.databaseBuilder loads by name.
 */
@Database(entities = {ContactEntity.class, ThemeEntity.class, BlockerEntity.class, BlockLogEntity.class,
        CallLogEntity.class, RewardEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile, so that under double-checked locking a thread that sees a non-null value also sees
    // the fully built database.
    private static volatile AppDatabase instance;

    public static AppDatabase getDatabase(Context context) {
        // The unlocked check keeps later calls cheap. The second check inside the lock stops two
        // threads that both passed the first check from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the singleton does not keep the calling
                    // activity alive. The database file is named caller_id.db.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "caller_id.db").build();
                }
            }
        }
        return instance;
    }

    public abstract ContactDao getContactDao();

    public abstract ThemeDao getThemeDao();

    public abstract BlockerDaoContract getBlockerDao();

    /** The block_log table. */
    public abstract BlockLogDao2 getBlockLogDao();

    /** The rewarded_theme table (its DAO interface is named BlockLogDao). */
    public abstract BlockLogDao getRewardDao();

    public abstract CallLogDao getCallLogDao();
}
