/*
 * Declares a callback that takes two non-null values and returns nothing.
 */
package com;

import androidx.annotation.NonNull;

public interface TwoArgConsumer<T, U> {
    void accept(@NonNull T t, @NonNull U u);
}
