/*
 * Maps a preferences snapshot to the shake-to-stop-flash flag stored under source.shakeToStopKey,
 * giving a plain Boolean.
 */
package com;

import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.functions.Function;

public final class ShakeToStopMapper implements Function<Preferences, Boolean> {
    public final PreferencesStore source;

    public ShakeToStopMapper(PreferencesStore source) {
        this.source = source;
    }

    /**
     * Reads the shake-to-stop-flash flag; an absent key counts as false.
     */
    @Override
    public Boolean apply(Preferences preferences) {
        Boolean value = preferences.get(source.shakeToStopKey);
        // The null check comes first so a missing key never unboxes null.
        return value != null && value;
    }
}
