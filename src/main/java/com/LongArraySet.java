/*
 * Growable array of long tile indexes used as an osmdroid MapTileContainer; values can be longer
 * than size, and only the first size entries count.
 */
package com;

import org.osmdroid.util.MapTileContainer;

public class LongArraySet implements MapTileContainer {

	public long[] values;
	public int size;

	@Override
	public boolean contains(final long v) {
		if (values == null) return false;
		for (int i = 0; i < size; i++) {
			if (values[i] == v) return true;
		}
		return false;
	}

	/**
	 * Grows values to exactly capacity and copies the old contents; a zero capacity or an array
	 * already large enough leaves it unchanged, and size is never touched.
	 */
	public void ensureCapacity(final int capacity) {
		if (capacity == 0) {
			return;
		}
		if (values != null && values.length >= capacity) {
			return;
		}
		synchronized (this) {
			final long[] newdata = new long[capacity];
			if (values != null) {
				System.arraycopy(values, 0, newdata, 0, values.length);
			}
			values = newdata;
		}
	}

}
