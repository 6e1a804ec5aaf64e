package com;

import androidx.annotation.Nullable;

/**
 * The outcome of a task: a value or the error that stopped it.
 */
public final class TaskOutcome<V> {
    @Nullable public final V value;
    @Nullable public final Throwable error;

    public TaskOutcome(V value) {
        this.value = value;
        this.error = null;
    }

    public TaskOutcome(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
