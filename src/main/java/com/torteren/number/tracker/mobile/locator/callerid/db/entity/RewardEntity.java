/*
 * Room entity storing theme paths under generated ids in the "rewarded_theme" table.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "rewarded_theme")
public class RewardEntity
{
	@PrimaryKey(autoGenerate = true)
	public int id;
	public String path;
	
	public RewardEntity(String path)
	{
		this.path = path;
	}
}
