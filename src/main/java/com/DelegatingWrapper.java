package com;

import androidx.annotation.NonNull;

/**
 * Holds one Delegate fixed at construction.
 */
public class DelegatingWrapper {
    public final Delegate delegate;

    public DelegatingWrapper(@NonNull Delegate delegate) {
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
