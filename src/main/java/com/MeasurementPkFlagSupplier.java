/*
 * Stateless singleton FlagSupplier; every get call returns the current result of zzpk.zzd(), for
 * Flag to cache or return.
 */
package com;

import com.google.android.gms.internal.measurement.zzpk;

public final class MeasurementPkFlagSupplier implements FlagSupplier {
    public static final MeasurementPkFlagSupplier INSTANCE = new MeasurementPkFlagSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagRegistry.baseFlag;
        return zzpk.zzd();
    }
}
