/*
 * Wraps one IObjectWrapper and rejects null at construction through Objects.requireNonNull,
 * throwing NullPointerException with the message null reference.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Objects;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NonNullWrapper {
    public final IObjectWrapper value;

    public NonNullWrapper(@NonNull IObjectWrapper objectWrapper) {
        this.value = Objects.requireNonNull(objectWrapper, "null reference");
    }
}
