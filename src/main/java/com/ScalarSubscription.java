/*
 * Guards a single delivery with an atomic flag that has three states.
 */
package com;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Emits one value and then completes on {@link #run()}, unless disposed first.
 */
public final class ScalarSubscription<T> extends AtomicInteger implements Disposable, Runnable {
    static final int START = 0, ON_NEXT = 1, DONE = 2;
    final ResultObserver3<? super T> observer;
    final T value;

    public ScalarSubscription(ResultObserver3<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void dispose() {
        set(DONE);
    }

    @Override
    public boolean isDisposed() {
        return get() == DONE;
    }

    @Override
    public void run() {
        // The first CAS lets only one run deliver, and it skips delivery if dispose has already
        // set DONE. If dispose runs during onNext, the second CAS fails and onComplete is not
        // sent.
        if (compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            if (compareAndSet(ON_NEXT, DONE)) {
                observer.onComplete();
            }
        }
    }
}
