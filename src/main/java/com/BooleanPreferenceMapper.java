/*
 * RxJava mapping function that turns a DataStore Preferences snapshot into the flag stored under
 * the store's flashAlertKey.
 */
package com;

import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanPreferenceMapper implements Function {
    public final PreferencesStore holder;

    @Override
    public final Object apply(Object obj) {
        PreferencesStore store = this.holder;
        Preferences preferences = (Preferences) obj;
        Boolean value = preferences.get(store.flashAlertKey);
        // A missing key reads as false.
        return value != null && value;
    }

    public BooleanPreferenceMapper(PreferencesStore store) {
        this.holder = store;
    }
}
