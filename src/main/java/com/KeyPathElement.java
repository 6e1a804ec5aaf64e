package com;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * Something a key path can name, and that then takes value callbacks for its properties.
 */
public interface KeyPathElement {
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, @Nullable TaskListener<T> callback);
}
