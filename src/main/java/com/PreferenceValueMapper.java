/*
 * RxJava mapper that reads the string stored under the store's countryCodeKey in a Preferences
 * snapshot, and returns "+1" when that key has no value.
 */
package com;

import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.functions.Function;

public final class PreferenceValueMapper implements Function {

    public final PreferencesStore source;

    public PreferenceValueMapper(PreferencesStore source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        PreferencesStore source = this.source;
        String value = ((Preferences) obj).get(source.countryCodeKey);
        return value == null ? "+1" : value;
    }
}
