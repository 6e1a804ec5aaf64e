/*
 * Deletes one blocked number from the database when its delete control is clicked, then takes the
 * matching row out of the blocker list on screen. The delete runs on the io scheduler and the list
 * update on the main thread. The subscription is added to the fragment's disposables so it is
 * released together with that fragment.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.BlockerBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockerAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockerFragment;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockerItemListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BlockerDeleteListener implements View.OnClickListener {
    public final BlockerItemListener fragment;
    public final BlockerEntity entity;

    public BlockerDeleteListener(BlockerItemListener fragment, BlockerEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Emits a single value once the delete has returned; that value only triggers the UI
        // update below, and the stream never completes.
        Disposable disposable = Observable.create(emitter -> {
            AppDatabase.getDatabase(view.getContext()).getBlockerDao().deleteByPhoneNumber(entity.phoneNumber);
            emitter.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // Skips the UI update when the view reports no context.
                    if (view.getContext() == null) return;
                    BlockerAdapter adapter = fragment.fragment.adapter;
                    // The row of this number is removed, because rows may have moved since the
                    // listener was built.
                    for (BlockerBean bean : adapter.blockers) {
                        if (bean.blockerEntity.phoneNumber.equals(entity.phoneNumber)) {
                            adapter.blockers.remove(bean);
                            // Stopping right after remove keeps the for-each iterator from
                            // advancing over the changed list, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    // The whole list is redrawn because the index of the removed row is not
                    // tracked.
                    adapter.notifyDataSetChanged();
                    // Runs after the list has shrunk, so the empty view reflects the new count.
                    BlockerFragment.updateEmptyView(fragment.fragment);
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        fragment.fragment.disposables.add(disposable);
    }
}
