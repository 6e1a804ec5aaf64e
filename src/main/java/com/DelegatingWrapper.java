/*
 * Holds one Delegate and rejects null at construction with a NullPointerException whose message is
 * delegate.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Objects;

public class DelegatingWrapper {
    public final Delegate delegate;

    public DelegatingWrapper(@NonNull Delegate delegate) {
        Objects.requireNonNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
