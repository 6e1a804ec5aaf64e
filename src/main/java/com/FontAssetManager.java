/*
 * Keeps font-loading state for an animation drawable: a typeface cache keyed by a reusable pair,
 * another keyed by name, a default extension, an optional delegate and the AssetManager of the
 * hosting view.
 */
package com;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the assets and typeface caches used to load fonts.
 */
public class FontAssetManager {
    public final MutablePair<String> stringCache = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public final AssetManager assets;
    public String extension = ".ttf";
    @Nullable
    public EmptyHolder3 delegate;

    public FontAssetManager(Drawable.Callback callback, @Nullable EmptyHolder3 delegate) {
        this.delegate = delegate;

        // Assets can only be reached through a View's context; for any other callback a warning is
        // logged and assets stays null, so code that reads it must handle null.
        if (!(callback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();

    }
}
