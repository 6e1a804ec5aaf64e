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
        FlagSource source = FlagRegistry.source;
        return zzrj.zzd();
    }
}
