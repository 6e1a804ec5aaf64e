/*
 * Stateless singleton FlagSupplier; every get call returns the current result of zzoj.zzv(), for
 * Flag to cache or return.
 */
package com;

import com.google.android.gms.internal.measurement.zzoj;

public final class MeasurementOjFlagSupplier implements FlagSupplier {
    public static final MeasurementOjFlagSupplier INSTANCE = new MeasurementOjFlagSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagRegistry.baseFlag;
        return zzoj.zzv();
    }
}
