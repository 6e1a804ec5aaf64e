package com;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import java.util.Objects;

/**
 * Single wrapper around the "settings" DataStore. DataStore needs one instance per file in a
 * process, which is why getInstance exists.
 */
public class PreferencesStore {

    /**
     * These key strings are the stored names. Renaming one leaves values already saved under the
     * old name unread.
     */
    public final Preferences.Key<String> countryKey = PreferencesKeys.stringKey("default country");

    public final Preferences.Key<String> countryAbbreviationKey = PreferencesKeys.stringKey("default country abbreviation");

    public final Preferences.Key<String> countryCodeKey = PreferencesKeys.stringKey("default country code");

    public final Preferences.Key<Boolean> flashAlertKey = PreferencesKeys.booleanKey("flash alert switch");

    public final Preferences.Key<Integer> flashFrequencyKey = PreferencesKeys.intKey("flash alert frequency");

    public final Preferences.Key<Boolean> shakeToStopKey = PreferencesKeys.booleanKey("shake to stop flash");

    public RxDataStore<Preferences> dataStore;

    public PreferencesStore(Context context) {
        PreferencesKeys.intKey("enter main count");
        dataStore = new RxPreferenceDataStoreBuilder(context, "settings").build();
    }

    public static volatile PreferencesStore instance = null;

    /**
     * Double-checked locking: volatile makes the fully built instance visible to other threads.
     * The application context keeps no activity alive.
     */
    public static PreferencesStore getInstance(Context context) {
        if (null == instance) {
            synchronized (PreferencesStore.class) {
                if (null == instance)
                    instance = new PreferencesStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Emits again on every change to the file. There is no observeOn, so subscribers receive
     * values on a background thread.
     */
    public DataStream<String> getDefaultCountry() {
        return dataStore.data()
                .subscribeOn(RxSchedulers.background)
                .map(new DefaultCountryMapper(this))
                .subscribeOn(RxSchedulers.background);
    }

    /**
     * Unlike getDefaultCountry, values here are delivered on the main thread.
     */
    public DataStream<String> getDefaultCountryAbbreviation() {
        return dataStore.data()
                .subscribeOn(RxSchedulers.background)
                .map(new PreferenceValueMapper(this))
                .subscribeOn(RxSchedulers.background)
                .observeOn(SchedulerProvider.mainThread());
    }

    public DataStream<Boolean> isFlashAlertOn() {
        return dataStore.data()
                .subscribeOn(RxSchedulers.background)
                .map(new BooleanPreferenceMapper(this));
    }

    /**
     * Defaults to 500 when unset. TorchController uses this value as the Timer period in
     * milliseconds, so it must stay positive.
     */
    public DataStream<Integer> getFlashAlertFrequency() {
        return dataStore.data()
                .subscribeOn(RxSchedulers.background)
                .map(new MapFunction() {
                    @Override
                    public Object apply(Object o) throws Throwable {
                        Integer number = ((Preferences) o).get(flashFrequencyKey);
                        return number == null ? 500 : number;
                    }
                });
    }

    /**
     * Read-modify-write on the current snapshot. The mutable copy keeps every other key unchanged.
     */
    public AsyncValue<Preferences> setDefaultCountry(String country) {
        return dataStore.updateDataAsync(new MapFunction() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(countryKey, country);
                return new ImmediateResult(mutablePreferences);
            }
        });
    }

    /**
     * The completed update is delivered on the main thread. The write itself is subscribed on the
     * background scheduler.
     */
    public AsyncValue<Preferences> setDefaultCountryAbbreviation(String country) {
        AsyncValue<Preferences> update = dataStore.updateDataAsync(new MapFunction() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(countryAbbreviationKey, country);
                return new ImmediateResult(mutablePreferences);
            }
        }).subscribeOn(RxSchedulers.background);
        TaskScheduler scheduler = SchedulerProvider.mainThread();
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObserveOnResult<>(update, scheduler);
    }

    public AsyncValue<Preferences> setDefaultCountryCode(String country) {
        AsyncValue<Preferences> update = dataStore.updateDataAsync(new MapFunction() {
                    @Override
                    public Object apply(Object o) throws Throwable {
                        MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                        mutablePreferences.set(countryCodeKey, country);
                        return new ImmediateResult(mutablePreferences);
                    }
                }).subscribeOn(RxSchedulers.background);
        TaskScheduler scheduler = SchedulerProvider.mainThread();
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObserveOnResult<>(update, scheduler);
    }

    /**
     * No scheduler is set here, so the caller decides the threads.
     */
    public AsyncValue<Preferences> setFlashAlertSwitch(boolean on) {
        return dataStore.updateDataAsync(new MapFunction() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(flashAlertKey, on);
                return new ImmediateResult(mutablePreferences);
            }
        });
    }

    public DataStream<Boolean> isShakeToStopFlash() {
        return dataStore.data().subscribeOn(RxSchedulers.background)
                .map(new ShakeToStopMapper(this));
    }

}
