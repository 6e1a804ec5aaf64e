/*
 * Serves as the source of an RxJava Observable that loads a bitmap from imagePath through
 * CallerInfoUtils, using the dialer activity's hostActivity, and emits it once per subscription.
 */
package com;

import android.graphics.Bitmap;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class BitmapCallbackLoader implements ObservableOnSubscribe<Bitmap> {

    public final DialerActivity activity;
    public final String imagePath;

    public BitmapCallbackLoader(DialerActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
        try {
            Bitmap bmp = CallerInfoUtils.loadBitmap(activity.hostActivity, imagePath);
            // A null bitmap emits nothing, and onComplete is never called here, so a subscriber
            // sees either one bitmap or no signal at all. Any exception from loading is printed
            // and swallowed rather than passed to onError.
            if (bmp != null) {
                emitter.onNext(bmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
