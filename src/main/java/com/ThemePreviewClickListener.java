/*
 * Handles the apply action on the call-screen preview. A custom theme is applied at once;
 * otherwise the theme's reward record is looked up off the main thread. If a reward is stored, the
 * theme is applied. If none is stored, a locked-theme dialog offers a rewarded ad; with no ad
 * loaded it shows a failure toast and starts a load. The lookup's Disposable goes into the
 * activity's disposables so it ends with the activity.
 */
package com;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.view.View;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PreviewBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;

public class ThemePreviewClickListener implements View.OnClickListener {
    public final CallScreenPreviewActivity activity;

    public ThemePreviewClickListener(CallScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the item at the current position when clicked; the dialog's button reads it again
        // later, so the two can differ if the page changed in between.
        PreviewBean preview = activity.previewBeans.get(activity.currentPosition);
        if (preview.themeEntity.isCustom) {
            activity.applyTheme(preview);
        } else {
            // Emits the stored reward for this theme, or 1 when the theme is still locked
            Disposable subscribe = Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                            // Runs on the io scheduler, so the DAO query stays off the main
                            // thread.
                            RewardEntity rewardEntity = activity.settingsDao.findByPath(preview.themeEntity.path);
                            if (rewardEntity != null) {
                                emitter.onNext(rewardEntity);
                            } else {
                                // The Integer 1 only marks that no reward exists; the consumer
                                // tests the type, not the value.
                                emitter.onNext(1);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            // The result arrives asynchronously, so the activity may already be
                            // gone; returning here avoids showing a dialog on a dead window.
                            if (activity.isActivityDead()) {
                                return;
                            }
                            if (o instanceof Integer) {
                                new LockedThemeDialog(activity, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AnalyticsHelper.logEvent("call_screen_preview_click", "locked_theme");
                                        // Both flags are set before show, so they are already in
                                        // place when the ad's callbacks run.
                                        activity.rewardedAdRequested = true;
                                        activity.rewardEarned = false;
                                        PreviewBean previewBean = activity.previewBeans.get(activity.currentPosition);
                                        if (activity.rewardedAd != null) {
                                            // RewardAdCallback receives the bean read at
                                            // button-click time, not the one captured by the first
                                            // click.
                                            activity.rewardedAd.show(activity, new RewardAdCallback(activity, previewBean));
                                        } else {
                                            Toast.makeText(activity, activity.getString(R.string.load_fail_rewarded_ad_hint),
                                                    Toast.LENGTH_LONG).show();
                                            // Starts a new load so a later tap can find an ad;
                                            // this tap only shows the hint.
                                            activity.loadRewardedAd();
                                        }
                                    }
                                    }, activity.getString(R.string.rewarded_des)).show();
                            } else {
                                activity.applyTheme(preview);
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            activity.disposables.add(subscribe);
        }
    }
}
