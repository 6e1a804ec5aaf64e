package com;

import io.reactivex.rxjava3.observers.DisposableObserver;

/** An observer that ignores what it is sent. */
public class ObserverAdapter<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
