/*
 * Wraps an object wrapper and fails at construction with NullPointerException if it is null.
 */
package com;

import java.util.Objects;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NonNullHolder {
    public final IObjectWrapper value;

    public NonNullHolder(IObjectWrapper value) {
        this.value = Objects.requireNonNull(value, "null reference");
    }
}
