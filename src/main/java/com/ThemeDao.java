/*
 * Room data-access interface for the theme table: lists, looks up by uri, inserts and deletes
 * custom call-screen themes.
 */
package com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import java.util.List;

/**
 * The custom call-screen themes (table theme); implemented by ThemeDaoImpl.
 */
@Dao
public interface ThemeDao {
    @Delete
    void delete(ThemeEntity theme);

    @Delete
    void deleteAll(List<ThemeEntity> themes);

    /**
     * Highest id first, so the newest rows lead the list.
     */
    @Query("SELECT * FROM theme ORDER BY id DESC")
    List<ThemeEntity> getAll();

    @Query("SELECT * FROM theme WHERE uri =?")
    ThemeEntity getThemeByUri(String uri);

    /**
     * REPLACE overwrites a row whose key conflicts instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ThemeEntity theme);
}
