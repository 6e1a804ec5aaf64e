/*
 * Base for queue-style subscriptions whose state lives in the inherited AtomicInteger; offer is
 * final and always throws.
 */
package com;

import io.reactivex.rxjava3.operators.QueueSubscription;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("serial")
public abstract class AtomicSubscriber<T> extends AtomicInteger implements QueueSubscription<T> {
    @Override
    public final boolean offer(T item) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
