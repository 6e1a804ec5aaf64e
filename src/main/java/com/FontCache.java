/*
 * Process-wide cache of typefaces loaded from the app's fonts asset folder, keyed by file name and
 * guarded by locking the map itself.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class FontCache {
    public static final SimpleArrayMap<String, Typeface> cache;

    static {
        cache = new SimpleArrayMap<>();
    }

    public static Typeface loadTypeface(Context context, String str) {
        Typeface typeface;
        SimpleArrayMap<String, Typeface> simpleArrayMap = cache;
        synchronized (simpleArrayMap) {
            // On a miss the font loads from fonts/<name> in assets. If creation throws a
            // RuntimeException, the method returns null and caches nothing, so the next call tries
            // the load again.
            if (!simpleArrayMap.containsKey(str)) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", str));
                    simpleArrayMap.put(str, typeface);
                } catch (RuntimeException unused) {
                    typeface = null;
                }
                return typeface;
            }
            return simpleArrayMap.get(str);
        }
    }
}
