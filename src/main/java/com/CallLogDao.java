/*
 * Room data access for the call_log table. It inserts any number of entries in one call and reads
 * every row newest first by create_time, either as a one-shot list or as LiveData.
 */
package com;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;

import java.util.List;

@Dao
public interface CallLogDao {
    @Insert
    void insertCallLogs(CallLogEntity... callLogs);

    @Query("SELECT * FROM call_log ORDER BY create_time DESC")
    List<CallLogEntity> getAllCallLogs();

    @Query("SELECT * FROM call_log ORDER BY create_time DESC")
    LiveData<List<CallLogEntity>> observeAllCallLogs();
}
