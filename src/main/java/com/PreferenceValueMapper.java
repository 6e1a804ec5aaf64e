package com;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceValueMapper implements Mapper {

    public final PreferencesStore source;

    public PreferenceValueMapper(PreferencesStore source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        PreferencesStore source = this.source;
        String value = ((Preferences) obj).get(source.dialCodeKey);
        // A missing dial code preference falls back to "+1".
        return value == null ? "+1" : value;
    }
}
