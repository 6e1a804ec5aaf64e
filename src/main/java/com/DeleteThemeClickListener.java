/*
 * Handles a delete tap on a call-screen theme: it logs the click, shows a confirmation dialog and,
 * when the dialog runs its listener, deletes the theme on the io scheduler and then removes it
 * from the adapter's list on the main thread. If the theme is the one applied to the adapter's
 * contact, matched by both path and uri, the contact falls back to ThemeFiles.lastPath with an
 * empty uri and a ContactEntity for that path is inserted before the theme is deleted. The
 * subscription is added to the context's disposables when the context is a BaseActivity.
 */
package com;

import android.content.Context;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeleteThemeClickListener implements View.OnClickListener {
    public final CallThemeAdapter adapter;
    public final ThemeEntity theme;

    public DeleteThemeClickListener(CallThemeAdapter adapter, ThemeEntity theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent("call_screen_page_click", "delete");
        Context context = view.getContext();
        // The inner listener holds all of the deletion work; nothing is deleted unless the dialog
        // invokes it.
        new PermissionDialog(context, new View.OnClickListener() {
            public void onClick(View v) {
                Disposable disposable = Observable.create(new ObservableOnSubscribe<Object>() {
                    public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                        // Both path and uri must match; a theme sharing only one of them leaves
                        // the contact unchanged.
                        if (adapter.contact.themePath.equals(theme.path) && adapter.contact.uri.equals(theme.uri)) {
                            String lastPath = ThemeFiles.lastPath;
                            adapter.contact.themePath = lastPath;
                            adapter.contact.uri = "";
                            // Runs before the delete below, so the contact is moved to the
                            // fallback theme before the theme it used is removed.
                            adapter.previewListener.insert(new ContactEntity(lastPath));
                        }
                        adapter.themeListener.delete(theme);
                        // The emitted value only signals that the io work finished; the consumer
                        // ignores it.
                        Integer value = 1;
                        emitter.onNext(value);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    public void accept(Object obj) {
                        try {
                            // remove returns false when the theme is no longer in the list, and
                            // then no refresh happens; any exception is printed so "delete_done"
                            // is still logged.
                            if (adapter.themes.remove(theme)) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        AnalyticsHelper.logEvent("call_screen_page_click", "delete_done");
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                // Only a BaseActivity context receives the disposable; for other contexts it is
                // not kept anywhere.
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.disposables.add(disposable);
                }
            }
        }, context.getString(R.string.delete_theme), context.getString(R.string.delete), true).show();
    }
}
