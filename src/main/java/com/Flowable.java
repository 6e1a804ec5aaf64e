package com;

/**
 * A source of values that hands each subscriber to {@link #subscribeActual}.
 */
public abstract class Flowable<T> {
    public abstract void subscribeActual(ResultObserver3<? super T> s);
}
