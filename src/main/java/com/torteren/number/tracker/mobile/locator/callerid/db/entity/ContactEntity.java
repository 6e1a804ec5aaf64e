/*
 * Room entity for the "contacts" table, mapping a phone number to a theme path and, optionally, a
 * uri. Constructors that take no number keep DEFAULT_PHONE_NUMBER as the primary key, so at most
 * one such row can exist.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "contacts")
public class ContactEntity
{
	public static final String DEFAULT_PHONE_NUMBER = "default phone number";
	@NonNull
	@PrimaryKey
	public String phoneNumber = DEFAULT_PHONE_NUMBER;
	public String themePath = "";
	public String uri       = "";
	
	public ContactEntity()
	{
	}
	
	/**
	 * True only for a non-empty uri; the default "" gives false.
	 */
	public boolean isCustomVideo()
	{
		return !TextUtils.isEmpty(uri);
	}
	
	@Ignore
	public ContactEntity(String phoneNumber, String themePath)
	{
		this.phoneNumber = phoneNumber;
		this.themePath = themePath;
	}
	
	@Ignore
	public ContactEntity(String path)
	{
		this.themePath = path;
	}
	/**
	 * Only uri is set here; phoneNumber stays DEFAULT_PHONE_NUMBER and themePath stays empty.
	 */
	@Ignore
	public ContactEntity(Uri uri)
	{
		this.uri = uri.toString();
	}

	
	@Ignore
	public ContactEntity(@Nullable String phoneNumber, @Nullable String path, Uri uri)
	{
		this(phoneNumber, path);
		this.uri = uri.toString();
	}
	@Ignore
	public ContactEntity(@Nullable String phoneNumber, @Nullable String path, String uri)
	{
		this(phoneNumber, path);
		this.uri = uri;
	}
}
