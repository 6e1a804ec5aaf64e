/*
 * A builder created with only column names. Both overrides throw UnsupportedOperationException, so
 * no row can be added through either method.
 */
package com;

import android.content.ContentValues;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;

public final class ReadOnlyDataHolderBuilder extends DataHolder.a {
	 public ReadOnlyDataHolderBuilder(String[] strings) {
	        super(strings);
	    }
		  @Override
		    public final DataHolder.a a(ContentValues contentValues) {
		        throw new UnsupportedOperationException("Cannot add data to empty builder");
		    }

		  @Override
		    public final DataHolder.a b(HashMap<String, Object> putValue) {
		        throw new UnsupportedOperationException("Cannot add data to empty builder");
		    }
}
