/*
 * Room entity for the "theme" table: a theme is a path plus an optional uri, and a non-empty uri
 * makes isCustomVideo true. isCustom defaults to true unless a constructor overrides it.
 * previewPosition is @Ignore'd, so it lives only on the object and is never stored.
 */
package com.torteren.number.tracker.mobile.locator.callerid.db.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "theme")
public class ThemeEntity
{
	@PrimaryKey(autoGenerate = true)
	public   int     id;
	public   String  path  = "";
	public   boolean isCustom = true;
	public   String  uri    = ""; //uri for custom theme
	@Ignore
	public   int     previewPosition = 0;
	
	public ThemeEntity()
	{
	}
	
	/**
	 * Equality uses only path and uri and ignores id, isCustom and previewPosition, so the same
	 * theme loaded twice compares equal; hashCode hashes the same two fields to stay consistent.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ThemeEntity entity = (ThemeEntity) o;
		return path.equals(entity.path) && uri.equals(entity.uri);
	}
	
	@Override
	public int hashCode()
	{
		return Objects.hash(path, uri);
	}
	
	/**
	 * Returns this so the position can be set inline, e.g. new
	 * ThemeEntity(p).setPreviewPosition(3).
	 */
	public ThemeEntity setPreviewPosition(int previewPosition)
	{
		this.previewPosition = previewPosition;
		return this;
	}
	
	public boolean isCustomVideo()
	{
		return !TextUtils.isEmpty(uri);
	}
	
	@Ignore
	public ThemeEntity(@Nullable String path, String uri)
	{
		this.path = path;
		this.uri = uri;
	}
	
	@Ignore
	public ThemeEntity(String path, boolean isCustom)
	{
		this.path = path;
		this.isCustom = isCustom;
	}
	
	@Ignore
	public ThemeEntity(@Nullable String path, String uri, boolean isCustom)
	{
		this.path = path;
		this.uri = uri;
		this.isCustom = isCustom;
	}
	
	@Ignore
	public ThemeEntity(String path)
	{
		this.path = path;
	}
}
