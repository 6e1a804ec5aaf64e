package com;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Decoded tiles in memory, keyed by map tile index. */
public class TileMemoryCache {
    public final HashMap<Long, Drawable> tiles = new HashMap<>();

    public Drawable get(long mapTileIndex) {
        synchronized (tiles) {
            return tiles.get(mapTileIndex);
        }
    }

    public void put(long mapTileIndex, Drawable drawable) {
        if (drawable != null) {
            synchronized (tiles) {
                tiles.put(mapTileIndex, drawable);
            }
        }
    }

    public void remove(long mapTileIndex) {
        synchronized (tiles) {
            tiles.remove(mapTileIndex);
        }
    }

    /** Replaces the contents of keys with the indexes of the cached tiles. */
    public void collectKeys(LongArraySet keys) {
        synchronized (tiles) {
            keys.ensureCapacity(tiles.size());
            keys.size = 0;
            for (long index : tiles.keySet()) {
                keys.values[keys.size++] = index;
            }
        }
    }
}
