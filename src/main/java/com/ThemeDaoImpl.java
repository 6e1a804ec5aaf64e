/*
 * Room data access for the theme table. Inserts go through an INSERT OR REPLACE adapter and
 * deletes through a delete-by-id adapter, each wrapped in its own transaction. The two queries map
 * cursor rows to ThemeEntity by column name, returning all rows with the highest id first, or the
 * first row whose uri matches.
 */
package com;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import java.util.ArrayList;
import java.util.List;

public final class ThemeDaoImpl implements ThemeDao {

	public final RoomDatabase __db;

	public final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeDb;

	public final EntityDeletionOrUpdateAdapter<ThemeEntity> __deletionAdapterOfThemeDb;

	public ThemeDaoImpl(RoomDatabase roomDatabase){
		super();
		this.__db=roomDatabase;
		this.__insertionAdapterOfThemeDb=new EntityInsertionAdapter<ThemeEntity>(roomDatabase){
			
			@Override
			public String createQuery(){
				// nullif turns an id of 0 into NULL, so an unsaved entity is inserted without an
				// explicit id. A non-zero id that conflicts replaces the existing row.
				return 
						"INSERT OR REPLACE INTO `theme` (`id`,`path`,`isCustom`,`uri`)"
							+ " VALUES (nullif(?, 0),?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement statement,ThemeEntity value){
				// Parameter indices are 1-based and follow the column list: id, path, isCustom,
				// uri. Null strings are bound as SQL NULL and the boolean as 1 or 0.
				statement.bindLong(1, value.id);
				if(value.path==null){
					statement.bindNull(2);
				}
				else{
					statement.bindString(2,value.path);
				}
				int _tmp;
				_tmp=value.isCustom ? 1 : 0;
				statement.bindLong(3, _tmp);
				if(value.uri==null){
					statement.bindNull(4);
				}
				else{
					statement.bindString(4,value.uri);
				}
			}
		};
		// Only the id is bound, so the entity's other fields do not affect which row is deleted.
		this.__deletionAdapterOfThemeDb=new EntityDeletionOrUpdateAdapter<ThemeEntity>(roomDatabase){
			
			@Override
			public String createQuery(){
				return 
						"DELETE FROM `theme` WHERE `id` = ?";
			}
			
			@Override
			public void bind(SupportSQLiteStatement statement,ThemeEntity value){
				statement.bindLong(1, value.id);
			}
		};
		new SharedSQLiteStatement(roomDatabase){
			
			@Override
			public String createQuery(){
				return 
						"DELETE FROM theme";
			}
		};
	}

	@Override
	public void delete(ThemeEntity themeDb){
		// setTransactionSuccessful before endTransaction commits the work. An exception skips it,
		// and endTransaction in finally then rolls the work back.
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try{
			this.__deletionAdapterOfThemeDb.handle(themeDb);
			this.__db.setTransactionSuccessful();
		}finally{
			this.__db.endTransaction();
		}
	}

	@Override
	public void deleteAll(List<ThemeEntity> themes){
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try{
			// All themes in the list are deleted in one transaction, so either every deletion
			// commits or none does.
			this.__deletionAdapterOfThemeDb.handleMultiple(themes);
			this.__db.setTransactionSuccessful();
		}finally{
			this.__db.endTransaction();
		}
	}

	@Override
	public List<ThemeEntity> getAll(){
		final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire("SELECT * FROM theme ORDER BY id DESC",0);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor=DBUtil.query(this.__db,_statement,false,null);
		try{
			// Columns are looked up by name, so the order of SELECT * does not matter. A missing
			// column throws.
			final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
			final int _cursorIndexOfPath=CursorUtil.getColumnIndexOrThrow(_cursor,"path");
			final int _cursorIndexOfIsCustom=CursorUtil.getColumnIndexOrThrow(_cursor,"isCustom");
			final int _cursorIndexOfUri=CursorUtil.getColumnIndexOrThrow(_cursor,"uri");
			// Sized to the row count. An empty table yields an empty list, not null.
			final List<ThemeEntity> _result=new ArrayList<ThemeEntity>(_cursor.getCount());
			while(_cursor.moveToNext()){
				final ThemeEntity _item;
				_item=new ThemeEntity();
				final int _tmpId;
				_tmpId=_cursor.getInt(_cursorIndexOfId);
				_item.id=_tmpId;
				if(_cursor.isNull(_cursorIndexOfPath)){
					_item.path=null;
				}
				else{
					_item.path=_cursor.getString(_cursorIndexOfPath);
				}
				final boolean _tmpIsCustom;
				final int _tmp;
				_tmp=_cursor.getInt(_cursorIndexOfIsCustom);
				// Any non-zero stored value reads as true.
				_tmpIsCustom=_tmp!=0;
				_item.isCustom=_tmpIsCustom;
				if(_cursor.isNull(_cursorIndexOfUri)){
					_item.uri=null;
				}
				else{
					_item.uri=_cursor.getString(_cursorIndexOfUri);
				}
				_result.add(_item);
			}
			return _result;
		}finally{
			// Runs even when mapping throws, closing the cursor and releasing the query object.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ThemeEntity getThemeByUri(String uri){
		final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire("SELECT * FROM theme WHERE uri =?",1);
		int _argIndex=1;
		// A null uri is bound as NULL, and uri = NULL is never true in SQL, so the lookup then
		// returns null.
		if(uri==null){
			_statement.bindNull(_argIndex);
		}
		else{
			_statement.bindString(_argIndex,uri);
		}
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor=DBUtil.query(this.__db,_statement,false,null);
		try{
			final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
			final int _cursorIndexOfPath=CursorUtil.getColumnIndexOrThrow(_cursor,"path");
			final int _cursorIndexOfIsCustom=CursorUtil.getColumnIndexOrThrow(_cursor,"isCustom");
			final int _cursorIndexOfUri=CursorUtil.getColumnIndexOrThrow(_cursor,"uri");
			final ThemeEntity _result;
			// Only the first matching row is mapped, and further matches are ignored.
			if(_cursor.moveToFirst()){
				_result=new ThemeEntity();
				_result.id=_cursor.getInt(_cursorIndexOfId);
				if(_cursor.isNull(_cursorIndexOfPath)){
					_result.path=null;
				}
				else{
					_result.path=_cursor.getString(_cursorIndexOfPath);
				}
				final int _tmp;
				_tmp=_cursor.getInt(_cursorIndexOfIsCustom);
				_result.isCustom=_tmp!=0;
				if(_cursor.isNull(_cursorIndexOfUri)){
					_result.uri=null;
				}
				else{
					_result.uri=_cursor.getString(_cursorIndexOfUri);
				}
			}
			else{
				_result=null;
			}
			return _result;
		}finally{
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void insert(ThemeEntity themeDb){
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try{
			// Follows the same transaction pattern as delete: the row is kept only if insert
			// returns normally.
			this.__insertionAdapterOfThemeDb.insert(themeDb);
			this.__db.setTransactionSuccessful();
		}finally{
			this.__db.endTransaction();
		}
	}
}
