/*
 * Loads area codes into an AreaCodeActivity when the observable is subscribed, then emits one
 * item. The country code without its plus sign picks the path: any code other than 1 loads one
 * locator for that country, while code 1 loads each prefix from 200 through 999 and stops early
 * once the activity's loadCancelled flag is true.
 */
package com;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;

public class AreaCodeSubscriber implements ObservableOnSubscribe<Object> {
    public final AreaCodeActivity activity;

    public AreaCodeSubscriber(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // parseInt throws NumberFormatException unless only digits remain after the plus is
        // removed; for example, "+44" gives 44.
        int countryCallingCode = Integer.parseInt(activity.countryCode.replace("+", ""));
        // The load runs while holding activity.lock, and loadCancelled is reset first, so a cancel
        // left from an earlier run does not stop this one.
        synchronized (activity.lock) {
            activity.loadCancelled = false;
            if (countryCallingCode != 1) {
                PhoneLocator phoneLocator = CallerInfoUtils.getLocationForCountry(activity, countryCallingCode);
                AreaCodeActivity.loadAreaCodes(activity, phoneLocator);
            } else {
                // country code 1 covers the three-digit area codes 200..999
                for (int i = 200; i <= 999; i++) {
                    PhoneLocator phoneLocator2 = CallerInfoUtils.getLocationForPrefix(i);
                    AreaCodeActivity.loadAreaCodes(activity, phoneLocator2);
                    // Checked after each prefix, so a cancel takes effect only once the current
                    // prefix has finished loading.
                    if (activity.loadCancelled) {
                        break;
                    }
                }
            }
        }
        // Emitted after the lock is released, whether the loop finished or was cancelled.
        emitter.onNext(1);
    }
}
