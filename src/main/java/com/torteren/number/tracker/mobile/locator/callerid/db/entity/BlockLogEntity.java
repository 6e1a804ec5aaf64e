/*
 * Room entity for the "block_log" table, with one row per blocked call. Each row holds the
 * caller's name and number, a looked-up location, and the date and time of the block as separate
 * strings.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "block_log")
public class BlockLogEntity {

    /**
     * Room generates the id on insert, so the constructor leaves it at zero.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;
    public String name      = "";
    public String phoneNumber = "";
    public String location  = "";
    public String date      = "";
    public String time      = "";

    public BlockLogEntity(String name, String phoneNumber,String location, String date, String time) {
        this.name   = name;
        this.phoneNumber = phoneNumber;
        this.location = location;
        this.date   = date;
        this.time   = time;
    }
}
