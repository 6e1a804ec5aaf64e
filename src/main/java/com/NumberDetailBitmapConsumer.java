/*
 * Shows a Bitmap emitted by an RxJava stream as the avatar in NumberDetailActivity, falling back
 * to a default mipmap resource when the bitmap is null.
 */
package com;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class NumberDetailBitmapConsumer implements Consumer {
    public final NumberDetailActivity activity;

    public NumberDetailBitmapConsumer(NumberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        Bitmap bitmap = (Bitmap) o;
        // A result that arrives after the activity is dead is dropped, so its binding is never
        // touched.
        if (activity.isActivityDead()) return;
        if (bitmap == null) {
            activity.binding.avatarView.setImageResource(R.mipmap.ic_locator_head);
        } else {
            activity.binding.avatarView.setImageBitmap(bitmap);
        }
    }

}
