/*
 * Reads map tile images from a zip archive. open must run first, since getTileStream, close and
 * toString all use zipFile. getTileStream either looks up the tile source's relative file name
 * directly or, in entry-search mode, tries a folder/z/x/y.png path under each top-level folder in
 * the archive and returns the first stream found. A missing tile or an I/O error yields null.
 */
package com;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipArchiveTileSource implements TileArchive {

    public boolean searchByEntries = false;
    public ZipFile zipFile;

    @Override
    public void open(File file) throws Exception {
        zipFile = new ZipFile(file);
    }

    @Override
    public void setSearchByEntries(boolean searchByEntries) {
        this.searchByEntries = searchByEntries;
    }

    @Override
    public InputStream getTileStream(ITileSource tileSource, long tileIndex) {
        InputStream tileInputStream = null;
        try {
            // Direct mode relies on the tile source's own file naming, and a missing entry returns
            // null.
            if (!searchByEntries) {
                String entryPath = tileSource.getTileRelativeFilenameString(tileIndex);
                ZipEntry entry = zipFile.getEntry(entryPath);
                if (entry != null) {
                    tileInputStream = zipFile.getInputStream(entry);
                }
            } else {
                // Search mode scans every entry, so its cost grows with archive size, and a folder
                // is tried again for each entry it holds.
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    // Entries at the root, with no slash, have no folder and are skipped.
                    if (entry.contains("/")) {
                        String folder = entry.split("/")[0];
                        String entryPath = buildEntryPath(tileIndex, folder);
                        ZipEntry zipEntry = zipFile.getEntry(entryPath);
                        if (zipEntry != null) {
                            tileInputStream = zipFile.getInputStream(zipEntry);
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            MapTileIndex.toString(tileIndex);
        }
        return tileInputStream;
    }

    @Override
    public void close() {
        try {
            zipFile.close();
        } catch (IOException e) {
        }
    }

    @Override
    public String toString() {
        return "ZipFileArchive [mZipFile=" + zipFile.getName() + "]";
    }

    /**
     * For example, folder tiles with zoom 5, x 17 and y 11 gives tiles/5/17/11.png.
     */
    public final String buildEntryPath(long tileIndex, String folder) {
        int z = MapTileIndex.getZoom(tileIndex);
        int x = MapTileIndex.getX(tileIndex);
        int y = MapTileIndex.getY(tileIndex);
        return folder + "/" + z + "/" + x + "/" + y + ".png";
    }
}
