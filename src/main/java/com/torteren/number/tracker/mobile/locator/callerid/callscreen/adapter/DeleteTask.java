/*
 * Background body of a theme delete, run by DeleteDialogListener on the IO scheduler. It fetches
 * both DAOs from AppDatabase using the adapter's activity and stores them on the PreviewAdapter.
 * If the deleted theme is the contact's current one, it resets the contact to ThemeFiles.lastPath.
 * It then deletes the theme row and emits a single item. That item only signals
 * DeleteSuccessConsumer to update the list.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.ThemeFiles;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;

public class DeleteTask implements ObservableOnSubscribe<Object> {
    public final DeleteDialogListener deleteDialogListener;

    public DeleteTask(DeleteDialogListener deleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // These assignments overwrite the adapter's DAO fields on each delete. adapter.activity
        // must be set, since it is passed to getDatabase.
        this.deleteDialogListener.deleteListener.adapter.themeDao = AppDatabase.getDatabase(this.deleteDialogListener.deleteListener.adapter.activity).getThemeDao();
        this.deleteDialogListener.deleteListener.adapter.contactDao = AppDatabase.getDatabase(this.deleteDialogListener.deleteListener.adapter.activity).getContactDao();
        // the deleted theme is the selected one: fall back to the default theme
        if (this.deleteDialogListener.deleteListener.adapter.contact.themePath.equals(this.deleteDialogListener.deleteListener.theme.path) && this.deleteDialogListener.deleteListener.adapter.contact.uri.equals(this.deleteDialogListener.deleteListener.theme.uri)) {
            // The shared contact object is changed in place, so later binds in the adapter see the
            // new selection. The uri becomes empty, so it matches a theme whose uri is empty.
            this.deleteDialogListener.deleteListener.adapter.contact.themePath = ThemeFiles.lastPath;
            this.deleteDialogListener.deleteListener.adapter.contact.uri = "";
            // The stored ContactEntity is built from the new theme path alone.
            this.deleteDialogListener.deleteListener.adapter.contactDao.insert(new ContactEntity(this.deleteDialogListener.deleteListener.adapter.contact.themePath));
        }
        // Deletion runs after the contact reset. If it throws, Observable.create passes the error
        // on instead of calling onNext, so the preview is not removed from the list.
        this.deleteDialogListener.deleteListener.adapter.themeDao.delete(this.deleteDialogListener.deleteListener.theme);
        // onComplete is never called. The consumer acts on this one item, and its value carries no
        // meaning.
        emitter.onNext(1);
    }
}
