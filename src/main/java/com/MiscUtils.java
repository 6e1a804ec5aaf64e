package com;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * Key path help for com contents (Lottie's own MiscUtils takes only its own content types).
 */
public class MiscUtils {
    /** Adds the key path to content when the key path names it fully at this depth. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, ValueProvider content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
