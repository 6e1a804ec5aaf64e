/*
 * Contract for tile archive readers: open a file, pick the lookup mode, read tile streams by
 * index, then close.
 */
package com;

import org.osmdroid.tileprovider.tilesource.ITileSource;

import java.io.File;
import java.io.InputStream;

/** An archive file of map tiles. */
public interface TileArchive {
    void open(File file) throws Exception;

    void setSearchByEntries(boolean searchByEntries);

    /**
     * The tile is identified by its source together with the packed map tile index.
     */
    InputStream getTileStream(ITileSource tileSource, long tileIndex);

    void close();
}
