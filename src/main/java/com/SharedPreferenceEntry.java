/*
 * Caches one string preference under a fixed, non-empty key: the first getValue reads it from
 * storage, and setValue writes it and updates the cache.
 */
package com;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;

/** 通过SharedPreferences获得加载以及保存Entry */
public final class SharedPreferenceEntry {
  public boolean initialized;

  @Nullable public String cachedValue;

  public final PreferenceStore preferences;
  public final String key;

  public SharedPreferenceEntry(PreferenceStore preferences, String key) {
    this.preferences = preferences;
    Preconditions.checkNotEmpty(key);
    this.key = key;
  }

  @WorkerThread
  @Nullable
  public String getValue() {
    // An absent key is cached too, so after a null first read, null is returned without reading
    // storage again.
    if (!initialized) {
      initialized = true;
      cachedValue = preferences.getPreferences().getString(key, null);
    }
    return cachedValue;
  }

  @WorkerThread
  public void setValue(@Nullable String value) {
    SharedPreferences.Editor editor = preferences.getPreferences().edit();
    editor.putString(key, value);
    // apply persists asynchronously, and the cached value is updated right after.
    editor.apply();
    cachedValue = value;
  }
}
