package com;

import org.reactivestreams.Publisher;

/**
 * @param <T> the value type
 */
public interface IndexedSource<T> extends Publisher<T> {
    /**
     * Returns an int for a position; the valid range is set by each implementation.
     */
    int indexAt(int index);
}
