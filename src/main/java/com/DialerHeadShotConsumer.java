/*
 * RxJava consumer that stores a loaded head-shot bitmap on the dialer activity and shows it
 * circle-cropped through Glide, with a placeholder image while loading.
 */
package com;

import android.graphics.Bitmap;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.functions.Consumer;

public class DialerHeadShotConsumer implements Consumer<Object> {
    public final DialerActivity activity;

    public DialerHeadShotConsumer(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object bitmap) throws Throwable {
        // A dead activity ignores the result; the bitmap is stored even when there is no view to
        // show it in.
        if (!activity.isActivityDead()) {
            activity.headShot = (Bitmap) bitmap;
            if (activity.headShotView != null) {
                Glide.with(activity.headShotView)
                        .load(activity.headShot)
                        .placeholder(R.mipmap.ic_dialer_head_shot)
                        .circleCrop()
                        .into(activity.headShotView);
            }
        }
    }
}
