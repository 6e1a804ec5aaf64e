/*
 * Room DAO over the blockers table that lists all rows, finds or deletes by phone number, and
 * inserts.
 */
package com;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

import java.util.List;

/**
 * The blocked numbers (table blockers); implemented by BlockerDao.
 */
@Dao
public interface BlockerDaoContract {
    @Query("SELECT * FROM blockers")
    List<BlockerEntity> getAll();

    /**
     * Returns null when no row has the number.
     */
    @Query("SELECT * FROM blockers WHERE phoneNumber=?")
    BlockerEntity findByPhoneNumber(String phoneNumber);

    @Query("DELETE FROM blockers WHERE phoneNumber=?")
    void deleteByPhoneNumber(String phoneNumber);

    /**
     * A row that conflicts on a key is replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BlockerEntity blocker);
}
