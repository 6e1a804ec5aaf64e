/*
 * Base for fused-queue disposables that inherit an atomic int counter. offer is final and always
 * throws, so items can never be enqueued through it.
 */
package com;

import io.reactivex.rxjava3.operators.QueueDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicCounterBase<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t3) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
