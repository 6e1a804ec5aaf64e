/*
 * Handles the confirm button of the delete dialog. It runs DeleteTask on the IO scheduler and
 * delivers its result to DeleteSuccessConsumer on the main thread. When the context is a
 * BaseActivity, the subscription is added to that activity's disposables. With any other context
 * it is not tracked.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;

public class DeleteDialogListener implements View.OnClickListener {
    /**
     * Both the task and the consumer reach the adapter, theme and bean through this field.
     */
    public final DeleteListener deleteListener;
    public final Context context;

    public DeleteDialogListener(DeleteListener deleteListener, Context context) {
        this.deleteListener = deleteListener;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeleteTask deleteTask = new DeleteTask(this);
        // delete in the background, update the list on the main thread
        Disposable disposable = Observable.create(deleteTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        Context context = this.context;
        // Without a BaseActivity the disposable is dropped, so nothing disposes it if the screen
        // goes away.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).disposables.add(disposable);
        }
    }
}
