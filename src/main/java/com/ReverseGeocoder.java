/*
 * Looks up one address line for a coordinate pair off the main thread and hands it to the
 * AddressCallback on the main thread. The Geocoder call runs on the computation scheduler under a
 * three-second timeout. A result that arrives in time goes to onSuccess, possibly as an empty
 * string. A timeout or other stream error goes to onFailure. The callback is read at delivery, so
 * leaving it null drops the result.
 */
package com;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ReverseGeocoder {
    public AddressCallback callback;

    public ReverseGeocoder() {
    }

    public void lookupAddress(final Context context, final double latitude, final double longitude) {
        ObservableOnSubscribe<String> addressSource = new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                String resultMessage = "";
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = new ArrayList<>();
                try {
                    // A coordinate that is exactly 0 on either axis counts as missing, so points
                    // on the equator or the prime meridian get an empty address.
                    if (latitude != 0.0 && longitude != 0.0) {
                        // Without a geocoder backend the list stays empty and the result is "".
                        if (Geocoder.isPresent()) {
                            // 只取一个地址
                            addresses = geocoder.getFromLocation(
                                    latitude,
                                    longitude,
                                    1);
                        }
                        if (addresses.size() > 0) {
                            resultMessage = addresses.get(0).getAddressLine(0);
                        }
                    }
                } catch (Exception exception) {
                    // Geocoder failures become an empty address, not an error, so onFailure comes
                    // from the stream, such as the timeout, and not from lookup errors.
                    resultMessage = "";
                }
                // Also maps a null address line to "".
                String address = !TextUtils.isEmpty(resultMessage) ? resultMessage : "";
                ObservableEmitter<String> sourceEmitter = emitter;
                sourceEmitter.onNext(address);
                // onComplete is skipped once the subscriber is gone, for example after the timeout
                // fired.
                if (!sourceEmitter.isDisposed()) {
                    sourceEmitter.onComplete();
                }
            }
        };
        // 线程切换并设定订阅
        Observable<String> source = Observable.create(addressSource).subscribeOn(Schedulers.computation());
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timeoutScheduler = Schedulers.io();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timeoutScheduler, "scheduler is null");
        // The timer runs on the io scheduler, and delivery to the callback moves to the main
        // thread.
        source.timeout(3L, unit, timeoutScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(@NonNull String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    public interface AddressCallback {
        void onFailure();

        void onSuccess(String address);
    }
}
