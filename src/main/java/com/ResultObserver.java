/*
 * Callback contract that receives a request handle, each result item, an error, and completion.
 */
package com;

public interface ResultObserver<T> {

    void onSubscribe(RequestHandle requestHandle);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

}
