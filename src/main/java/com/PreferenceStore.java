package com;

import android.content.SharedPreferences;

/** Where a {@link SharedPreferenceEntry} keeps its value. */
public interface PreferenceStore {
    SharedPreferences getPreferences();
}
