/*
 * Room entity for the "call_log" table, with explicit column names; Room builds rows through the
 * no-argument constructor and the setters. Rows written for blocked calls carry type 6 and a
 * createTime in "yyyy-MM-dd HH:mm:ss" format.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "call_log")
public class CallLogEntity
{
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	private long id;
	
	@ColumnInfo(name = "name")
	private String name;
	
	@NonNull
	@ColumnInfo(name = "number")
	private String number = "";
	
	@NonNull
	@ColumnInfo(name = "create_time")
	private String createTime = "";
	
	/**
	 * A boxed Integer, so the column holds null when no type was set.
	 */
	@ColumnInfo(name = "type")
	private Integer type;
	
	public CallLogEntity()
	{
	}
	
	@Ignore
	public CallLogEntity(String name, @NonNull String number, Integer type, @NonNull String createTime)
	{
		this.name = name;
		this.number = number;
		this.type = type;
		this.createTime = createTime;
	}
	
	@NonNull
	public String getCreateTime()
	{
		return createTime;
	}
	
	public long getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	@NonNull
	public String getNumber()
	{
		return number;
	}
	
	public Integer getType()
	{
		return type;
	}
	
	public void setCreateTime(@NonNull String createTime)
	{
		this.createTime = createTime;
	}
	
	public void setId(long id)
	{
		this.id = id;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setNumber(@NonNull String number)
	{
		this.number = number;
	}
	
	public void setType(Integer type)
	{
		this.type = type;
	}
}
