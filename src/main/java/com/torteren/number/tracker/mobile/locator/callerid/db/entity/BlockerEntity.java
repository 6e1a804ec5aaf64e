/*
 * Room entity for the "blockers" table, keyed by phone number, so each number is stored at most
 * once.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "blockers")
public class BlockerEntity {

    public String name = "";
    @PrimaryKey
    @NonNull
    public String phoneNumber = "";

    public BlockerEntity(String name, String phoneNumber) {
        this.name   = name;
        this.phoneNumber = phoneNumber;
    }
}
