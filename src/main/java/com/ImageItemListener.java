/*
 * Handles a tap in the picker's image grid. Outside photo-dialer mode, the image path goes to
 * VideoItemListener.addTheme. In photo-dialer mode, the path is stored as a custom theme on an io
 * thread, and then an event is posted and the picker closes on the main thread.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.bean.ImageBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.Media;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A picked photo becomes a custom call-screen image theme (the file at its path, no uri).
 */
public class ImageItemListener implements ItemClickListener<Media> {
    public final PickFileActivity activity;

    public ImageItemListener(PickFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Media item, int position) {
        // Every item this listener receives must be an ImageBean; any other Media subtype fails
        // the cast.
        ImageBean image = (ImageBean) item;
        if (!activity.photoDialerJump)
            VideoItemListener.addTheme(activity, new ThemeEntity(image.path, "", true));
        else
            // Photo dialer: the photo becomes the selected dialer theme; its theme page reloads.
            activity.disposables.add(Observable.create(emitter -> {
                ThemeRepository.addCustomTheme(activity, image.path);
                // The emitted 1 only signals that the write finished.
                emitter.onNext(1);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                EventBus.getDefault().post(new CallEvent<>(4369));
                activity.finish();
            }, Functions.ON_ERROR_MISSING));
    }
}
