/*
 * On confirm, a BlockerEntity built from the name and number is inserted through the blocker DAO
 * on the io scheduler, and the added_to_block_list toast is then shown on the main thread.
 */
package com;

import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The detail page's add-to-block-list confirmation: stores the number off the main thread, then
 * tells the user.
 */
public class DialogAction2 implements CallerDialog.OnConfirmListener {
    public final NumberDetailActivity activity;

    public DialogAction2(NumberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String name, String number) {
        // The subscription is kept in the activity's disposables, so disposing them drops a
        // pending toast. No error consumer is given, so a failing insert goes to RxJava's global
        // error handler and shows no toast.
        activity.disposables.add(Completable.fromAction(() -> AppDatabase.getDatabase(activity)
                        .getBlockerDao().insert(new BlockerEntity(name, number)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Toast.makeText(activity, R.string.added_to_block_list,
                        Toast.LENGTH_SHORT).show()));
    }
}
