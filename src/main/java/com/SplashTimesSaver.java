/*
 * Observable source that saves splashCount under the key "splash_times_v1.4" through AppUtils,
 * using the application context. The source emits no items and never completes or fails.
 */
package com;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class SplashTimesSaver implements ObservableOnSubscribe<Object> {
    public final Context context;
    public final int splashCount;

    public SplashTimesSaver(Context context, int splashCount) {
        this.context = context;
        this.splashCount = splashCount;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
        // Subscribers get no onNext or onComplete. Only the side effect of storing the value
        // happens.
        AppUtils.putInt(this.context.getApplicationContext(), "splash_times_v1.4", this.splashCount);
    }
}
