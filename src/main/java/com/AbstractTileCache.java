/*
 * Keeps an in-memory cache of map tile drawables keyed by osmdroid tile index and fills gaps at
 * the current zoom with tiles scaled from another zoom. ScaledTileTask subclasses run as
 * TileLooper passes: initialiseLoop compares zoomLevel with mTileZoomLevel, handleTile builds a
 * bitmap for each tile that getTile lacks, and finaliseLoop moves every built bitmap into the
 * cache through putTile with state -3. ChildTileBuilder enlarges one cached tile from a lower
 * zoom, while ParentTileBuilder assembles a grid of cached tiles from a higher zoom. putTile
 * refuses to replace a cached drawable whose state is higher than the new one.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import org.osmdroid.tileprovider.ExpirableBitmapDrawable;
import org.osmdroid.tileprovider.IMapTileProviderCallback;
import org.osmdroid.tileprovider.modules.MapTileApproximater;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.TileLooper;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class AbstractTileCache implements IMapTileProviderCallback {

	/**
	 * Callers set zoomLevel, tileSize, tileRect and textPaint before a pass runs; scaledTiles
	 * collects the bitmaps built during handleTile until finaliseLoop drains it.
	 */
	public abstract class ScaledTileTask extends TileLooper {
		public boolean active;
		public int zoomDiff;
		public int tileSize;
		public int scaledTileSize;
		public int zoomLevel;
		public final HashMap<Long, Bitmap> scaledTiles = new HashMap<>();
		public Rect tileRect;
		public Paint textPaint; // DEBUG


		public abstract void buildTile(long pMapTileIndex, int pZoomLevel, int pTileSize);

		@Override
		public void finaliseLoop() {
			// Each key is removed before its tile is cached, so the map is empty again when the
			// pass ends and ready for the next one.
			while (!scaledTiles.isEmpty()) {
				final long tileIndex = scaledTiles.keySet().iterator().next();
				final Bitmap bitmap = scaledTiles.remove(tileIndex);
				final ExpirableBitmapDrawable scaledTile = new ExpirableBitmapDrawable(bitmap);

				// State -3 means a scaled tile never replaces a cached drawable whose state is
				// above -3, but it does replace one at -3 or below.
				putTile(tileIndex, scaledTile, -3);
				if (AppUtils.getMapConfig().isDebugTileProviders()) {
					MapTileIndex.toString(tileIndex);
					textPaint.setTextSize(40);
					final Canvas canvas = new Canvas(bitmap);
					canvas.drawText("scaled", 50, 50, textPaint);
				}
			}
		}

		@Override
		public void initialiseLoop() {
			// calculate zoom difference
			this.zoomDiff = Math.abs(mTileZoomLevel - zoomLevel);
			// Each zoom step halves a source tile's share of the output: with tileSize 256 and
			// zoomDiff 2, scaledTileSize is 64.
			this.scaledTileSize = this.tileSize >> this.zoomDiff;
			// Equal zooms make the pass a no-op, because handleTile returns at once while
			// inactive.
			this.active = this.zoomDiff != 0;
		}

		@Override
		public void handleTile(long pMapTileIndex, int pZoomLevel, int pTileSizePx) {
			if (!this.active)
				return;
			// Only tiles missing from the cache are built; an OutOfMemoryError while building
			// skips that one tile instead of ending the loop.
			final Drawable tile = getTile(pMapTileIndex);
			if (tile == null) {
				try {
					this.buildTile(pMapTileIndex, pZoomLevel, pTileSizePx);
				} catch (final OutOfMemoryError ignored) {
				}
			}
		}
	}

	public class ChildTileBuilder extends ScaledTileTask {
		public ChildTileBuilder() {
		}

		@Override
		public void buildTile(long pMapTileIndex, int pZoomLevel, int pTileSizePx) {
			// Shifting x and y right by zoomDiff gives the covering tile at zoomLevel: x 13, y 6
			// with zoomDiff 2 gives parent 3, 1.
			final long parentTileIndex = MapTileIndex.getTileIndex(zoomLevel, MapTileIndex.getX(pMapTileIndex) >> zoomDiff, MapTileIndex.getY(pMapTileIndex) >> zoomDiff);
			final Drawable parentTile = memoryCache.get(parentTileIndex);
			// Only a cached BitmapDrawable parent can be scaled; a missing parent or another
			// drawable type leaves the tile unbuilt.
			if (parentTile instanceof BitmapDrawable) {
				final Bitmap bitmap = MapTileApproximater.approximateTileFromLowerZoom(
						(BitmapDrawable) parentTile, pMapTileIndex, zoomDiff);
				if (bitmap != null) {
					scaledTiles.put(pMapTileIndex, bitmap);
				}
			}
		}
	}


	public class ParentTileBuilder extends ScaledTileTask {
		public ParentTileBuilder() {
		}

		@Override
		public void buildTile(long pMapTileIndex, int pZoomLevel, int pTileSizePx) {
			// A difference of 4 would mean 16 by 16, or 256, source tiles per target, so
			// differences of 4 or more build nothing.
			if (zoomDiff >= 4) {
				return;
			}
			Canvas canvas = null;
			Bitmap bitmap = null;
			// Shifting left gives the top-left source at zoomLevel: tile 3, 5 with zoomDiff 1
			// reads sources x 6 to 7 and y 10 to 11, a 2 by 2 grid.
			final int px = MapTileIndex.getX(pMapTileIndex) << zoomDiff;
			final int py = MapTileIndex.getY(pMapTileIndex) << zoomDiff;
			final int n = 1 << zoomDiff;
			for (int dx = 0; dx < n; dx++) {
				for (int dy = 0; dy < n; dy++) {
					final long mapTileIndex = MapTileIndex.getTileIndex(zoomLevel, px + dx, py + dy);
					final Drawable tile = memoryCache.get(mapTileIndex);
					if (tile instanceof BitmapDrawable) {
						final Bitmap tileBitmap = ((BitmapDrawable) tile).getBitmap();
						if (tileBitmap != null) {
							// The output bitmap is allocated on the first usable source only, so a
							// tile with no cached sources yields nothing, and the light grey fill
							// stays visible where sources are missing.
							if (bitmap == null) {
								bitmap = MapTileApproximater.getTileBitmap(tileSize);
								canvas = new Canvas(bitmap);
								canvas.drawColor(Color.LTGRAY);
							}
							// Each source is drawn into its own cell of scaledTileSize pixels at
							// column dx and row dy.
							tileRect.set(dx * scaledTileSize, dy * scaledTileSize,
									(dx + 1) * scaledTileSize, (dy + 1) * scaledTileSize);
							canvas.drawBitmap(tileBitmap, null, tileRect, null);
						}
					}
				}
			}
			if (bitmap != null) {
				scaledTiles.put(pMapTileIndex, bitmap);
			}
		}
	}

	public ITileSource tileSource;

	public final Collection<Handler> handlers = new LinkedHashSet<>();

	public boolean enabled = true;
	public final TileMemoryCache memoryCache = new TileMemoryCache();

	public AbstractTileCache(final ITileSource pTileSource) {
		// The null entry is skipped by sendMessageToHandlers.
		handlers.add(null);
		tileSource = pTileSource;
	}

	/**
	 * Every key collected from the memory cache is removed one at a time before the tiles map
	 * itself is cleared.
	 */
	public void clear() {
		final TileMemoryCache cache = memoryCache;
		final LongArraySet keys = new LongArraySet();
		cache.collectKeys(keys);
		for (int i = 0; i < keys.size; i++) {
			cache.remove(keys.values[i]);
		}
		cache.tiles.clear();
	}

	public void putTile(long mapTileIndex, Drawable drawable, int deltaState) {
		if (drawable == null) {
			return;
		}
		final Drawable currentDrawable = memoryCache.get(mapTileIndex);
		// A drawable already cached with a state above deltaState is kept and the new one dropped;
		// an equal state is replaced.
		if (currentDrawable != null && ExpirableBitmapDrawable.getState(currentDrawable) > deltaState) {
			return;
		}
		ExpirableBitmapDrawable.setState(drawable, deltaState);
		memoryCache.put(mapTileIndex, drawable);
	}

	public abstract Drawable getTile(long mapTileIndex);

	public abstract void refresh();

	/**
	 * If the handler set changes during iteration, the loop restarts, for at most three attempts
	 * in all, and handlers reached before the failure can receive the message again.
	 */
	public final void sendMessageToHandlers(final int aMessage) {
		boolean error;
		int n = 0;
		do {
			error = false;
			try {
				for (final Handler handler : handlers) {
					if (handler != null) {
						handler.sendEmptyMessage(aMessage);
					}
				}
			} catch (final ConcurrentModificationException e) {
				error = true;
			}
		} while (error && ++n < 3);
	}
}
