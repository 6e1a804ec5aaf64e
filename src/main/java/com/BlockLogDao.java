package com;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;

/**
 * Despite its name, the DAO of the rewarded_theme table (themes unlocked by a reward); implemented
 * by RewardDao. The block_log table is BlockLogDao2.
 */
@Dao
public interface BlockLogDao {
    @Query("SELECT * FROM rewarded_theme WHERE path=?")
    RewardEntity findByPath(String path);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RewardEntity reward);
}
