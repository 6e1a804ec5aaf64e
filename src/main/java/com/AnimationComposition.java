/*
 * Holds a parsed animation's data as public mutable fields that a loader fills in before use:
 * layers, precomps, fonts, glyphs, images, frame range and rate. The duration helpers derive time
 * from the frame range. The lookup helpers search characters by name and layers by id. Warnings
 * are logged and also collected.
 */
package com;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {
    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    public Map<String, List<LayerModel>> precomps;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public Rect bounds;
    public int dependencyCount = 0;
    /**
     * Being a set, the same warning text added twice is stored once, though it is logged each
     * time.
     */
    public final HashSet<String> warnings = new HashSet<>();
    public LongSparseArray<LayerModel> layersById;
    public SparseArrayCompat<HashedToken> fontGlyphs;
    public Map<String, Font> fonts;
    public List<LayerModel> layers;
    public List<FontCharacter> characters;
    public Map<String, LottieImageAsset> images;
    public boolean hasDashPattern;

    public AnimationComposition() {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void addWarning(String warning) {
        Logger.warning(warning);
        warnings.add(warning);
    }

    public float getDuration() {
        // Frames divided by frames per second gives seconds, and times 1000 gives milliseconds,
        // cut to whole milliseconds by the long cast. For example, 90 frames at 30 fps gives 3000.
        // A zero frameRate makes the division infinite or NaN before the cast.
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    @Nullable
    public FontCharacter findCharacter(String token) {
        // Linear scan that returns the first match in list order, or null when nothing matches or
        // the list is empty; characters must already be set.
        int characterSize = characters.size();
        for (int i = 0; i < characterSize; i++) {
            FontCharacter character = characters.get(i);
            // Names may carry a trailing carriage return that is ignored when matching.
            if (character.name.equalsIgnoreCase(token) || (character.name.endsWith("\r") && character.name.substring(0, character.name.length() - 1).equalsIgnoreCase(token))) {
                return character;
            }
        }
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public LayerModel getLayerModelForId(long id) {
        // Returns null for an id that has no layer.
        return layersById.get(id);
    }

    @Override @NonNull public String toString() {
        // Each layer appends its own text with a tab indent.
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (LayerModel layer : layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }

}
