package com;

import com.google.android.gms.internal.measurement.zzrj;

/**
 * Stateless, so one shared INSTANCE is enough.
 */
public final class MeasurementRjSupplier implements FlagSupplier {
    public static final MeasurementRjSupplier INSTANCE = new MeasurementRjSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag source = FlagRegistry.baseFlag;
        return zzrj.zzd();
    }
}
