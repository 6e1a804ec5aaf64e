package com;

import android.content.SharedPreferences;

/** Gives the SharedPreferences a {@link SharedPreferenceEntry} reads and writes. */
public interface PreferenceStore {
    SharedPreferences getPreferences();
}
