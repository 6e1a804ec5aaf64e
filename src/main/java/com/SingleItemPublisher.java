/*
 * Flowable of one fixed value: each subscriber gets it through its own ScalarSubscription, and
 * call returns the same value synchronously.
 */
package com;

import java.util.concurrent.Callable;

/**
 * 发射一个值后成功完成, 这种发射可以通过调用{@code call()}获得.
 * @param <T> 发射的value
 */
public final class SingleItemPublisher<T> extends Flowable<T> implements Callable<T> {
    public final T value;

    public SingleItemPublisher(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> s) {
        ScalarSubscription<T> scalarSubscription = new ScalarSubscription<T>(s, value);
        // The subscriber receives the subscription before run is invoked on it.
        s.onSubscribe(scalarSubscription);
        scalarSubscription.run();
    }
}
