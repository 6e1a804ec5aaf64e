/*
 * Shows a confirmation dialog for the tapped user dialer theme. Once the user confirms, it deletes
 * the theme through ThemeRepository on an io thread and then posts a CallEvent on the main thread.
 * The row's adapter position travels in the view's tag, so the row binder must store it there as
 * an Integer.
 */
package com;

import android.content.Context;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.PhotoDialerThemeRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Delete icon of a user's dialer theme: after a confirmation the theme is removed from the store
 * and the theme page reloads (event 4369).
 */
public final class ThemeDeleteClickListener implements View.OnClickListener {
    public final PhotoDialerThemeRecyclerViewAdapter adapter;

    public ThemeDeleteClickListener(PhotoDialerThemeRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer position for getData. A null entry at that position ends
        // the click before any dialog is shown.
        PhotoDialerThemeBean theme = (PhotoDialerThemeBean) adapter.getData((Integer) view.getTag());
        if (theme == null) {
            return;
        }
        Context context = view.getContext();
        // This lambda runs only when the dialog's confirm action fires. The delete runs on an io
        // thread because the store writes use commit(), which blocks until written.
        new PermissionDialog(context, v -> Observable.create(emitter -> {
            ThemeRepository.deleteCustomTheme(context, theme);
            emitter.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> EventBus.getDefault().post(new CallEvent<>(4369)), Functions.ON_ERROR_MISSING),
                context.getString(R.string.delete_theme), context.getString(R.string.delete), true).show();
    }
}
