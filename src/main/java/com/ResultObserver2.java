/*
 * Receives a subscription token and then success, completion or error signals.
 */
package com;

public interface ResultObserver2<T> {
    void onError(Throwable th);

    void onComplete();

    void onSubscribe(Disposable token);

    void onSuccess(T t);
}
