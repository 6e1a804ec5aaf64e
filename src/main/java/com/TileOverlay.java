/*
 * Draws map tiles from an AbstractTileCache onto a canvas and decides which cached tiles stay in
 * memory. draw hands the canvas to the inner TileDrawer, computes the visible tile range with
 * updateBounds, and runs the drawer's loop. The drawer's hooks reset the counters, count and paint
 * each tile (or a generated placeholder), and then run the completion callbacks. drawTiles uses
 * the same range to set the cache's main area, evict tiles that lie outside every kept area, and
 * pass the extra areas to the pre-cache before starting it.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.osmdroid.views.MapView;

public class TileOverlay extends MapOverlay {

    public final AbstractTileCache tileProvider;
    public final Paint paint = new Paint();
    public final Rect tileRect = new Rect();
    /**
     * The visible range in local coordinates. updateBounds rewrites it on every call, and both the
     * drawer loop and drawTiles read it.
     */
    public final BoundsRect tileRange = new BoundsRect();
    /**
     * Built lazily by createPlaceholder and shared by every missing tile. It is recycled into
     * DrawablePool on detach.
     */
    public BitmapDrawable placeholderDrawable = null;
    /**
     * A placeholderColor of 0 stops createPlaceholder from building a placeholder, so missing
     * tiles are left undrawn unless one already exists.
     */
    public int placeholderColor = Color.rgb(216, 208, 208);
    public int placeholderLineColor = Color.rgb(200, 192, 192);
    public final Rect screenRect = new Rect();
    public final TileStats tileStats = new TileStats();
    public MapProjection mapProjection;
    public final TileDrawer drawer;
    public final Rect drawRect = new Rect();
    /**
     * Inverts RGB while leaving alpha unchanged: each channel becomes 255 minus itself, so red 200
     * becomes 55.
     */
    public static final float[] invertColorMatrix;

    static {
        // Advances MapOverlay's shared menu-id counter when the class loads: one id, then one per
        // catalogued tile source, then three more.
        MapOverlay.nextMenuId();
        int size = TileSourceCatalog.sources.size();
        MapOverlay.menuIdSequence.getAndAdd(size);
        MapOverlay.nextMenuId();
        MapOverlay.nextMenuId();
        MapOverlay.nextMenuId();
        invertColorMatrix = new float[]{
                -1.0f, 0, 0, 0, 255,
                0, -1.0f, 0, 0, 255,
                0, 0, -1.0f, 0, 255,
                0, 0, 0, 1.0f, 0};
        new ColorMatrixColorFilter(invertColorMatrix);
    }

    /**
     * Holds the per-tile hooks for one drawing pass. draw sets canvas before the loop, and while
     * canvas is null, onTile only counts tiles.
     */
    public class TileDrawer extends TileLoop {

        public Canvas canvas;

        @Override
        public void onLoopEnd() {
            tileStats.done = true;
            for (Runnable callback : tileStats.callbacks) {
                if (callback != null) {
                    callback.run();
                }
            }
        }

        @Override
        public void onTile(long pMapTileIndex, int pX, int pY) {

            // Every tile adds one to total and one to exactly one state bucket. A null tile counts
            // as notFound, and an unknown state code aborts the pass with
            // IllegalArgumentException.
            Drawable tile = tileProvider.getTile(pMapTileIndex);

            tileStats.total++;
            if (tile == null) {
                tileStats.notFound++;
            } else {
                final int state = ReusableTileDrawable.getState(tile);
                switch (state) {
                    case -1:
                        tileStats.upToDate++;
                        break;
                    case -2:
                        tileStats.expired++;
                        break;
                    case -3:
                        tileStats.scaled++;
                        break;
                    case -4:
                        tileStats.notFound++;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown state: " + state);
                }
            }

            // Without a canvas, the pass only gathers statistics.
            if (canvas == null) {
                return;
            }

            ReusableTileDrawable renderable =
                    (tile instanceof ReusableTileDrawable) ? (ReusableTileDrawable) tile : null;

            // Fall back to the placeholder when there is no tile
            Drawable currentMapTile = tile;
            // The assignment inside the condition fetches the placeholder only when the tile is
            // null. If the placeholder is null too, nothing is drawn at this position.
            if (tile != null || (currentMapTile = createPlaceholder(TileOverlay.this)) != null) {
                mapProjection.getTileRect(pX, pY, tileRect);

                // useCount is raised under the renderable's own lock before its bitmap is checked.
                // finishUsing in the finally block pairs with it on every path.
                if (renderable != null) {
                    synchronized (renderable) {
                        renderable.useCount += 1; // prevent the renderable from getting reused
                    }
                }
                try {
                    // A renderable whose bitmap is no longer valid is released at once and
                    // replaced by the placeholder. Setting it to null keeps the finally block from
                    // calling finishUsing a second time.
                    boolean isRenderableStateInvalid = (renderable != null && !renderable.isBitmapValid());
                    if (isRenderableStateInvalid) {
                        currentMapTile = createPlaceholder(TileOverlay.this);
                        renderable.finishUsing();
                        renderable = null;
                    }

                    final Drawable toDraw = currentMapTile;
                    final Rect rect = tileRect;
                    final Canvas canvasToDraw = canvas;

                    if (toDraw != null) {
                        // Clears any colour filter left on a reused drawable, such as the shared
                        // placeholder, before setting its bounds and drawing.
                        toDraw.setColorFilter(null);
                        toDraw.setBounds(rect.left, rect.top, rect.right, rect.bottom);
                        toDraw.draw(canvasToDraw);
                    }
                } finally {
                    if (renderable != null) {
                        renderable.finishUsing();
                    }
                }

            }

            // In debug mode each tile gets its index as text plus its top and left edges. Together
            // the edges of neighbouring tiles outline a grid.
            if (((MapConfiguration) AppUtils.getConfiguration()).debugMode) {
                mapProjection.getTileRect(pX, pY, tileRect);
                canvas.drawText(TileIndex.describe(pMapTileIndex), tileRect.left + 1,
                        tileRect.top + paint.getTextSize(), paint);
                canvas.drawLine(tileRect.left, tileRect.top, tileRect.right, tileRect.top, paint);
                canvas.drawLine(tileRect.left, tileRect.top, tileRect.left, tileRect.bottom, paint);
            }
        }

        @Override
        public void onLoopStart() {
            // Grows the cache so one screenful of tiles plus cacheExtraTiles fits; it never
            // shrinks it. For example, x 3..6 and y 10..12 give 4 × 3 = 12 tiles, and with 40
            // extra that makes 52. The counters are then reset for the new pass.
            final int width = tileBounds.right - tileBounds.left + 1;
            final int requiredSize = (tileBounds.bottom - tileBounds.top + 1) * width
                    + ((MapConfiguration) AppUtils.getConfiguration()).cacheExtraTiles;
            final TileMemoryCache memoryCache = tileProvider.memoryCache;
            if (memoryCache.capacity < requiredSize) {
                memoryCache.capacity = requiredSize;
            }
            tileStats.done = false;
            tileStats.total = 0;
            tileStats.upToDate = 0;
            tileStats.expired = 0;
            tileStats.scaled = 0;
            tileStats.notFound = 0;
        }

    }

    @Override
    public void draw(Canvas canvas, MapProjection pProjection) {
        final boolean debugMode = ((MapConfiguration) AppUtils.getConfiguration()).debugMode;

        drawer.canvas = canvas;

        // updateBounds always returns true, so every draw recomputes the range and runs the loop
        // at the projection's zoom level.
        if (updateBounds(pProjection)) {
            drawer.loop(mapProjection.zoomLevel, tileRange);
        }
    }

    @Override
    public void onDetach(MapView pMapView) {
        // The placeholder field is cleared after recycling, so a later createPlaceholder call
        // builds a fresh one.
        tileProvider.refresh();
        DrawablePool.INSTANCE.recycle(placeholderDrawable);
        placeholderDrawable = null;

        DrawablePool.INSTANCE.recycle(null);
    }

    public TileOverlay(final AbstractTileCache pTileProvider, final Context pContext,
                       final boolean useOtherCacheManager, boolean useTileDownloader) {
        // A null provider is rejected because every drawing and cache step goes through it.
        if (pTileProvider == null) {
            throw new IllegalArgumentException("You must pass a valid tile provider to the tiles overlay.");
        }
        tileProvider = pTileProvider;
        drawer = new TileDrawer();
        drawer.useOtherCacheManager = useOtherCacheManager;
        drawer.useTileDownloader = useTileDownloader;
    }

    /**
     * Builds the placeholder only once. It is a square bitmap the size of the tile source's tiles
     * (256 pixels if there is no source), filled with placeholderColor and crossed by lines every
     * w/16 pixels. At 256 pixels that means a line every 16 pixels, 16 in each direction.
     */
    public static Drawable createPlaceholder(final TileOverlay overlay) {
        Objects.requireNonNull(overlay);
        if (overlay.placeholderDrawable == null && overlay.placeholderColor != 0) {
            try {
                final MapTileSource tileSource = overlay.tileProvider.tileSource;
                int w = (tileSource != null) ? tileSource.getTileSizePixels() : 256;
                Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                canvas.drawColor(overlay.placeholderColor);
                paint.setColor(overlay.placeholderLineColor);
                paint.setStrokeWidth(0);
                int q = w / 16;
                for (int i = 0; i < w; i += q) {
                    canvas.drawLine(0, i, w, i, paint);
                    canvas.drawLine(i, 0, i, w, paint);
                }
                overlay.placeholderDrawable = new BitmapDrawable(bitmap);
            } catch (OutOfMemoryError | NullPointerException eOutOfMemoryError) {
                System.gc();
            }
        }
        return overlay.placeholderDrawable;
    }

    /**
     * Turns the projection's view rectangle into tileRange. When the map is rotated, the four
     * screen corners are mapped back through the inverse matrix. The extremes start from the
     * unrotated rectangle, so the range covers both that rectangle and the rotated corners.
     */
    public boolean updateBounds(MapProjection pProjection) {
        mapProjection = pProjection;
        BoundsRect bb = tileRange != null ? tileRange
                : new BoundsRect();
        final Rect screenRect = pProjection.viewBounds;
        float minX = screenRect.left;
        float maxX = screenRect.right;
        float minY = screenRect.top;
        float maxY = screenRect.bottom;
        if (pProjection.orientation != 0) {
            float[] coords = new float[8];
            coords[0] = screenRect.left;
            coords[1] = screenRect.top;
            coords[2] = screenRect.right;
            coords[3] = screenRect.bottom;
            coords[4] = screenRect.left;
            coords[5] = screenRect.bottom;
            coords[6] = screenRect.right;
            coords[7] = coords[1];
            pProjection.inverseMatrix.mapPoints(coords);
            // Coordinates are read as x,y pairs: the inner i++ moves to the y value, so each
            // iteration handles one corner.
            for (int i = 0; i < 8; i++) {
                if (minX > coords[i]) minX = coords[i];
                if (maxX < coords[i]) maxX = coords[i];
                i++;
                if (minY > coords[i]) minY = coords[i];
                if (maxY < coords[i]) maxY = coords[i];
            }
        }
        // The screen extremes are truncated to int before the projection converts them to local
        // coordinates.
        bb.left = pProjection.toLocalX((int) minX);
        bb.top = pProjection.toLocalY((int) minY);
        bb.right = pProjection.toLocalX((int) maxX);
        bb.bottom = pProjection.toLocalY((int) maxY);
        return true;
    }

    /**
     * The range is refreshed first because screenRect and mainArea are both derived from it.
     */
    public void drawTiles(Canvas c, MapProjection pProjection) {
        updateBounds(pProjection);

        // Converts the range at the current zoom's scale into screenRect. Its edges then become
        // the main area at the tile zoom level.
        TileMath.boundingBoxToRect(tileRange, TileMath.zoomToScale(mapProjection.zoomLevel), screenRect);

        int zoom = AppUtils.toTileZoom(mapProjection.zoomLevel);
        TileArea mainArea = tileProvider.memoryCache.mainArea;
        Objects.requireNonNull(mainArea);
        mainArea.set(
                zoom,
                screenRect.left,
                screenRect.top,
                screenRect.right,
                screenRect.bottom
        );

        TileMemoryCache memoryCache = tileProvider.memoryCache;
        int size = memoryCache.tiles.size();
        // break label skips eviction when memory is not stressed and the cache is at or under
        // capacity, but still reaches the pre-cache step. For example, 120 tiles with capacity 100
        // give toRemove 20. Under memory stress the limit is Integer.MAX_VALUE.
        label:
        {
            int toRemove;
            if (!memoryCache.memoryStressed) {
                toRemove = size - memoryCache.capacity;
                if (toRemove <= 0) {
                    break label;
                }
            } else {
                toRemove = Integer.MAX_VALUE;
            }

            int i = 0;
            // Each area computer fills one extra area. TileArea objects are reused by position and
            // the list grows as needed, then surplus trailing areas are removed so the list length
            // matches the number of computers.
            for (TileAreaComputer handler : memoryCache.areaComputers) {
                TileArea area;

                if (i < memoryCache.extraAreas.areas.size()) {
                    area = memoryCache.extraAreas.areas.get(i);
                } else {
                    area = new TileArea();
                    memoryCache.extraAreas.areas.add(area);
                }

                handler.compute(memoryCache.mainArea, area);
                i++;
            }

            while (i < memoryCache.extraAreas.areas.size()) {
                List<TileArea> list = memoryCache.extraAreas.areas;
                list.remove(list.size() - 1);
            }

            boolean removeStaleTiles = true;
            // With autoEnsureCapacity, the cache is asked to hold the main and extra areas
            // together. If that succeeds without memory stress and the cache is no longer over
            // capacity, eviction is skipped.
            if (memoryCache.autoEnsureCapacity) {
                int size2 = memoryCache.mainArea.size();

                for (TileArea dirtyArea : memoryCache.extraAreas.areas) {
                    size2 += dirtyArea.size();
                }

                if (memoryCache.ensureCapacity(size2) && !memoryCache.memoryStressed) {
                    toRemove = size - memoryCache.capacity;
                    if (toRemove <= 0) {
                        removeStaleTiles = false;
                    }
                }
            }
            if (removeStaleTiles) {
                // A tile stays if the main area, any extra area or any protector contains it; all
                // other tiles are removed. The scan stops once toRemove reaches zero, so with
                // toRemove 20 it ends at the twentieth removal even if more stale tiles remain.
                memoryCache.fillKeys(memoryCache.keyList);

                for (int j = 0; j < memoryCache.keyList.size; j++) {
                    long tile = memoryCache.keyList.values[j];
                    boolean drawing = false;

                    if (memoryCache.mainArea.contains(tile)) {
                        drawing = true;
                    } else if (memoryCache.extraAreas.contains(tile)) {
                        drawing = true;
                    } else {
                        Iterator drawerIterator = memoryCache.protectors.iterator();

                        while (true) {
                            if (!drawerIterator.hasNext()) {
                                break;
                            }

                            TileContainer drawer = (TileContainer) drawerIterator.next();
                            if (drawer.contains(tile)) {
                                drawing = true;
                                break;
                            }
                        }
                    }

                    if (!drawing) {
                        memoryCache.remove(tile);
                        if (--toRemove == 0) {
                            break;
                        }
                    }
                }
            }
        }

        // Hand the current areas over to the pre-cache
        TilePreCache dynamic = memoryCache.preCache;
        // Runs only while the trigger is not busy. The copy is made under the areas lock: an empty
        // source area becomes width 0 rather than being copied, the list is trimmed to the source
        // count, and a fresh AreaIterator is set before start.
        if (!dynamic.trigger.busy.get()) {
            synchronized (dynamic.areas) {
                int i = 0;

                for (TileArea dirtyNow : dynamic.cache.extraAreas.areas) {
                    TileArea dirty;

                    if (i < dynamic.areas.areas.size()) {
                        dirty = dynamic.areas.areas.get(i);
                    } else {
                        dirty = new TileArea();
                        dynamic.areas.areas.add(dirty);
                    }

                    Objects.requireNonNull(dirty);

                    if (dirtyNow.size() == 0) {
                        dirty.width = 0;

                    } else {
                        dirty.set(dirtyNow.zoom, dirtyNow.left, dirtyNow.top, dirtyNow.getRight(), dirtyNow.getBottom());
                    }
                    i++;
                }
                while (i < dynamic.areas.areas.size()) {
                    List<TileArea> list = dynamic.areas.areas;
                    list.remove(list.size() - 1);
                }
                TileAreaList areas = dynamic.areas;
                Objects.requireNonNull(areas);
                dynamic.areaIterator = new TileAreaList.AreaIterator(areas);
            }

            dynamic.trigger.start();
        }
    }

}
