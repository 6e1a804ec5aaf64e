package com;

import androidx.datastore.preferences.core.Preferences;

public final class BooleanPreferenceMapper implements ValueTransform {
    public final SettingsStore holder;

    /**
     * Reads the flash alert flag from a preferences snapshot; an absent key counts as false.
     */
    @Override
    public final Object apply(Object obj) {
        SettingsStore store = this.holder;
        Preferences preferences = (Preferences) obj;
        Boolean value = preferences.get(store.flashAlertKey);
        return value != null && value;
    }

    public BooleanPreferenceMapper(SettingsStore store) {
        this.holder = store;
    }
}
