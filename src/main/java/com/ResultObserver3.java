/*
 * Observer contract with callbacks for subscription, items of type T, completion and errors.
 */
package com;

public interface ResultObserver3<T> {

    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);

    void onNext(T item);
}
