package com;

import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.functions.Function;

public final class DefaultCountryMapper implements Function<Preferences, String> {
    public final PreferencesStore source;

    public DefaultCountryMapper(PreferencesStore source) {
        this.source = source;
    }

    /**
     * Reads the default country name; an absent key gives "" (a stream can't carry null).
     */
    @Override
    public String apply(Preferences preferences) {
        String value = preferences.get(source.countryKey);
        return value == null ? "" : value;
    }
}
