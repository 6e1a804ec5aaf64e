/*
 * Room data-access interface for the block_log table: it inserts one log entity, silently skipping
 * a row whose key conflicts, and returns all rows newest first by descending id.
 */
package com;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;

import java.util.List;

@Dao
public interface BlockLogDao2 {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertLog(BlockLogEntity log);

    @Query("SELECT * FROM block_log ORDER BY id DESC")
    List<BlockLogEntity> getAllLogs();

}
