/*
 * Rx source that looks up the photo stored for a phone number's contact and emits it once as a
 * Bitmap. It runs on whichever thread the subscription is scheduled on, and it does the lookup
 * only if the READ_CONTACTS permission is granted.
 */
package com;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import androidx.core.content.ContextCompat;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class ContactPhotoSource implements ObservableOnSubscribe<Bitmap> {
    public final NumberDetailActivity activity;
    public final String phoneNumber;

    public ContactPhotoSource(NumberDetailActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
        BaseActivity baseActivity = activity;
        Bitmap contactPhoto = null;
        // If the permission is missing, the lookup is skipped and contactPhoto stays null, so
        // nothing is emitted.
        if(ContextCompat.checkSelfPermission(activity.context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
            contactPhoto = CallerInfoUtils.getContactPhoto(activity, phoneNumber);
        }
        // RxJava carries no null: without a photo nothing is emitted and the page keeps its
        // default head image.
        if (contactPhoto != null) {
            emitter.onNext(contactPhoto);
        }
    }
}
