/*
 * Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served by Maven Central):
 * builds an RxDataStore<Preferences> kept in a SharedPreferences file of the given name instead of
 * a DataStore file.
 */
package androidx.datastore.preferences.rxjava3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.rxjava3.RxDataStore;

import java.util.Map;
import java.util.Set;

public class RxPreferenceDataStoreBuilder {
    private final SharedPreferences file;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        file = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Values are read from the file once, when build() runs; the real builder reads its file when
     * the data is first collected.
     */
    @SuppressWarnings("unchecked")
    public RxDataStore<Preferences> build() {
        // Keys compare by name only, so an untyped key reads back under the caller's typed key.
        MutablePreferences stored = PreferencesFactory.createEmpty().toMutablePreferences();
        for (Map.Entry<String, ?> entry : file.getAll().entrySet()) {
            stored.set(new Preferences.Key<Object>(entry.getKey()), entry.getValue());
        }
        return new RxDataStore<>(stored.toPreferences(), preferences -> {
            SharedPreferences.Editor editor = file.edit().clear();
            for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
                String key = entry.getKey().getName();
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(key, (Set<String>) value);
                } else {
                    // A Double falls through to here and is saved as text, so after a rebuild it
                    // reads back as a String; real DataStore keeps doubles.
                    editor.putString(key, String.valueOf(value));
                }
            }
            editor.commit();
        });
    }
}
