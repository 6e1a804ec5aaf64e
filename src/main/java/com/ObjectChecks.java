/*
 * Holds a single static null check over a Context and a Throwable.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ObjectChecks {

    /**
     * Returns false on every path: a null argument makes requireNonNull throw, and the catch
     * absorbs it.
     */
    public static boolean checkNotNullArgs(@NonNull Context context, @NonNull Throwable throwable) {
        try {
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(throwable, "null reference");
            return false;
        } catch (Exception unused) {
        }
        return false;
    }
}
