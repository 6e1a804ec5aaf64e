/*
 * Wraps one DataStore file named settings as a process-wide singleton and exposes typed settings
 * as Rx streams. Readers map each emitted Preferences snapshot to one value, some through mapper
 * classes given this store, so each Flowable emits again whenever the file changes. Writers copy
 * the current snapshot, set one key and return a Single of the stored result. Country abbreviation
 * reads and the country abbreviation and code writes deliver on the Android main thread. The other
 * streams deliver on whichever thread DataStore emits on.
 */
package com;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class PreferencesStore {

    /**
     * Key names are what is stored on disk; renaming one leaves earlier values unreachable under
     * the new name.
     */
    public final Preferences.Key<String> countryKey = PreferencesKeys.stringKey("default country");

    public final Preferences.Key<String> countryAbbreviationKey = PreferencesKeys.stringKey("default country abbreviation");

    public final Preferences.Key<String> countryCodeKey = PreferencesKeys.stringKey("default country code");

    public final Preferences.Key<Boolean> flashAlertKey = PreferencesKeys.booleanKey("flash alert switch");

    public final Preferences.Key<Integer> flashFrequencyKey = PreferencesKeys.intKey("flash alert frequency");

    public final Preferences.Key<Boolean> shakeToStopKey = PreferencesKeys.booleanKey("shake to stop flash");

    /**
     * DataStore allows only one active instance per file in a process, which is why construction
     * goes through the singleton in getInstance.
     */
    public RxDataStore<Preferences> dataStore;

    public PreferencesStore(Context context) {
        PreferencesKeys.intKey("enter main count");
        dataStore = new RxPreferenceDataStoreBuilder(context, "settings").build();
    }

    public static volatile PreferencesStore instance = null;

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first check see a fully
     * built store. The second check inside the lock stops two threads that both saw null from
     * building two stores for the same file. The application context is stored, so passing an
     * Activity does not keep it alive. The context argument is ignored after the first call.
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
     * Only the subscribeOn nearest the source picks the subscription thread, so both calls resolve
     * to the io scheduler; DefaultCountryMapper turns each snapshot into the string.
     */
    public Flowable<String> getDefaultCountry() {
        return dataStore.data()
                .subscribeOn(Schedulers.io())
                .map(new DefaultCountryMapper(this))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same shape as getDefaultCountry but through PreferenceValueMapper, with results moved to the
     * main thread so subscribers can touch views directly.
     */
    public Flowable<String> getDefaultCountryAbbreviation() {
        return dataStore.data()
                .subscribeOn(Schedulers.io())
                .map(new PreferenceValueMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a new Boolean from BooleanPreferenceMapper for every stored snapshot, including
     * changes to unrelated keys.
     */
    public Flowable<Boolean> isFlashAlertOn() {
        return dataStore.data()
                .subscribeOn(Schedulers.io())
                .map(new BooleanPreferenceMapper(this));
    }

    public Flowable<Integer> getFlashAlertFrequency() {
        return dataStore.data()
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Throwable {
                        Integer number = ((Preferences) o).get(flashFrequencyKey);
                        // An unset frequency falls back to 500. TorchController passes this number
                        // to Timer.schedule as the period in milliseconds, so an empty settings
                        // file makes its task run every 500 ms.
                        return number == null ? 500 : number;
                    }
                });
    }

    /**
     * DataStore runs updates one at a time against the latest snapshot, so concurrent writes to
     * different keys do not overwrite each other.
     */
    public Single<Preferences> setDefaultCountry(String country) {
        return dataStore.updateDataAsync(new Function() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(countryKey, country);
                // updateDataAsync expects the transform to return a Single, so the already-built
                // copy is wrapped with Single.just.
                return Single.just(mutablePreferences);
            }
        });
    }

    public Single<Preferences> setDefaultCountryAbbreviation(String country) {
        Single<Preferences> update = dataStore.updateDataAsync(new Function() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(countryAbbreviationKey, country);
                return Single.just(mutablePreferences);
            }
        }).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Delivers the stored snapshot on the main thread after the write ran on the io scheduler.
        return update.observeOn(scheduler);
    }

    public Single<Preferences> setDefaultCountryCode(String country) {
        Single<Preferences> update = dataStore.updateDataAsync(new Function() {
                    @Override
                    public Object apply(Object o) throws Throwable {
                        MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                        mutablePreferences.set(countryCodeKey, country);
                        return Single.just(mutablePreferences);
                    }
                }).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(scheduler, "scheduler is null");
        return update.observeOn(scheduler);
    }

    /**
     * Writes the boolean without a scheduler change, so the result arrives on the thread DataStore
     * completes on.
     */
    public Single<Preferences> setFlashAlertSwitch(boolean on) {
        return dataStore.updateDataAsync(new Function() {
            @Override
            public Object apply(Object o) throws Throwable {
                MutablePreferences mutablePreferences = ((Preferences) o).toMutablePreferences();
                mutablePreferences.set(flashAlertKey, on);
                return Single.just(mutablePreferences);
            }
        });
    }

    /**
     * Maps every snapshot through ShakeToStopMapper on the io scheduler.
     */
    public Flowable<Boolean> isShakeToStopFlash() {
        return dataStore.data().subscribeOn(Schedulers.io())
                .map(new ShakeToStopMapper(this));
    }

}
