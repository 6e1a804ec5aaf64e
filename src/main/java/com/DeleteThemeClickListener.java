package com;

import android.content.Context;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

public class DeleteThemeClickListener implements View.OnClickListener {
    public final CallThemeAdapter adapter;
    public final ThemeEntity theme;

    public DeleteThemeClickListener(CallThemeAdapter adapter, ThemeEntity theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        // Logged on every tap, before the user confirms.
        Analytics.logEventWithLabel("call_screen_page_click", "delete");
        Context context = view.getContext();
        new PermissionDialog(context, new View.OnClickListener() {
            public void onClick(View v) {
                // The work below runs only after the user confirms in the dialog.
                Disposable2 disposable = new CreateObservable<>(new OnSubscribeAction<Object>() {
                    public void subscribe(ValueEmitter<Object> emitter) throws Throwable {
                        // The contact is reset only when both its theme path and its uri match the
                        // deleted theme. It falls back to ThemeFiles.lastPath with an empty uri.
                        if (adapter.contact.themePath.equals(theme.path) && adapter.contact.uri.equals(theme.uri)) {
                            String lastPath = ThemeFiles.lastPath;
                            adapter.contact.themePath = lastPath;
                            adapter.contact.uri = "";
                            adapter.previewListener.onContactChanged(new ContactEntity(lastPath));
                        }
                        // Deletion is reported whether or not the contact was using this theme.
                        adapter.themeListener.onThemeDeleted(theme);
                        // The emitted value only signals completion and is not read.
                        Integer value = 1;
                        ((CreateObservable.EmitterImpl) emitter).emit(value);
                    }
                }).subscribeOn(SchedulerPool.background).observeOn(MainSchedulers.mainThread()).subscribe(new ResultConsumer<Object>() {
                    public void accept(Object obj) {
                        try {
                            // Runs on the main thread. The list is refreshed only if the theme was
                            // still present, so repeated deletes do nothing.
                            if (adapter.themes.remove(theme)) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        Analytics.logEventWithLabel("call_screen_page_click", "delete_done");
                    }
                }, RxFunctions.errorNotImplemented, RxFunctions.emptyAction);
                // The subscription is kept in the activity's disposables only when the context is
                // a BaseActivity.
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.disposables.add(disposable);
                }
            }
        }, context.getString(R.string.delete_theme), context.getString(R.string.delete), true).show();
    }
}
