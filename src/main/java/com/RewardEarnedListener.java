package com;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.ContactSelectActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * Listener for handling reward earning from an ad.
 * It encapsulates the logic to be executed when a reward is earned.
 */
public class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final ContactSelectActivity activity;

    /**
     * Constructor to initialize the listener with the activity context.
     *
     * @param activity The ContactSelectActivity instance.
     */
    public RewardEarnedListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the user earns a reward from the ad.
     * Starts the background task of the activity and refreshes its state.
     *
     * @param rewardItem The reward item details, including the type and amount of the reward.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        ContactSelectActivity activity = this.activity;
        // Fails with NullPointerException before any task starts if the listener was built without
        // an activity.
        Objects.requireNonNull(activity);
        ThemeEntity theme = CallScreenPreviewActivity.pendingTheme;
        ObservableOnSubscribe<Object> task = emitter -> {
            AppDatabase.getDatabase(activity).getRewardDao().insert(new RewardEntity(theme.path));
            emitter.onNext(1);
        };
        // The task runs on the background scheduler, and its handle is stored in the activity's
        // subscriptions alongside its other handles.
        Disposable handle = Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> activity.saveContacts(true), Functions.ON_ERROR_MISSING);
        activity.disposables.add(handle);
        activity.rewardedAd = null;
        // A new reward is requested only when the activity reports none ready, so loadReward is
        // not called while one is available.
        activity.loadRewardedAd();
    }
}
