package com;

import com.google.android.gms.internal.measurement.zzoj;

/**
 * Stateless, so one shared INSTANCE serves every caller.
 */
public final class MeasurementFlagSupplier implements FlagSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag source = FlagRegistry.baseFlag;
        return zzoj.zzn();
    }
}
