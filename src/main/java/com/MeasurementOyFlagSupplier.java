/*
 * Stateless singleton FlagSupplier; every get call returns the current result of zzoy.zzf(), for
 * Flag to cache or return.
 */
package com;

import com.google.android.gms.internal.measurement.zzoy;

public final class MeasurementOyFlagSupplier implements FlagSupplier {
    public static final MeasurementOyFlagSupplier INSTANCE = new MeasurementOyFlagSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagRegistry.baseFlag;
        return zzoy.zzf();
    }
}
