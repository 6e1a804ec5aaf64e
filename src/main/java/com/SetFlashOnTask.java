/*
 * Sets the shake-to-stop flag under store.shakeToStopKey to on as one data-store update: apply
 * takes a mutable copy of the current preferences, writes that one key and emits the copy as a
 * single value, leaving the input and every other key as they were.
 */
package com;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Data-store update that stores the shake-to-stop switch of the flash screen (read back by isShakeToStopFlash).
 */
public class SetFlashOnTask implements Function<Preferences, Single<Preferences>> {
    public final PreferencesStore store;
    public final boolean on;

    public SetFlashOnTask(PreferencesStore store, boolean on) {
        this.store = store;
        this.on = on;
    }

    @Override
    public Single<Preferences> apply(Preferences preferences) {
        MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        mutablePreferences.set(store.shakeToStopKey, on);
        return Single.just(mutablePreferences);
    }
}
