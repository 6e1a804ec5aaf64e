package com;

import android.graphics.Bitmap;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

public class BitmapCallbackLoader implements EmitterSource<Bitmap> {

    public final DialerActivity activity;
    public final String imagePath;

    public BitmapCallbackLoader(DialerActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ValueEmitter<Bitmap> emitter) throws Throwable {
        // Emits only a non-null bitmap. A failure is printed and swallowed, so the emitter then
        // receives nothing.
        try {
            Bitmap bmp = CallerInfoUtils.loadBitmap(activity.hostActivity, imagePath);
            if (bmp != null) {
                ((EmitterObservable.SourceEmitter) emitter).emit(bmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
