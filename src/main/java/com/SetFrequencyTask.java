/*
 * Writes frequency under store.flashFrequencyKey as one data-store update: apply takes a mutable
 * copy of the current preferences, sets that key, replacing any earlier value, and emits the copy
 * as a single value; the passed-in preferences and other keys stay as they are.
 */
package com;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Data-store update that stores the flash blink interval in milliseconds.
 */
public class SetFrequencyTask implements Function<Preferences, Single<Preferences>> {
    public final PreferencesStore store;
    public final int frequency;

    public SetFrequencyTask(PreferencesStore store, int frequency) {
        this.store = store;
        this.frequency = frequency;
    }

    @Override
    public Single<Preferences> apply(Preferences preferences) {
        MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        // Any int is stored as given; no range is enforced here.
        mutablePreferences.set(store.flashFrequencyKey, frequency);
        return Single.just(mutablePreferences);
    }
}
