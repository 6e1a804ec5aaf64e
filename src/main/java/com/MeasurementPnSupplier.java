package com;

import com.google.android.gms.internal.measurement.zzpn;

/**
 * Stateless supplier, so it is kept as a single shared INSTANCE.
 */
public final class MeasurementPnSupplier implements FlagSupplier {
    public static final MeasurementPnSupplier INSTANCE = new MeasurementPnSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag source = FlagRegistry.baseFlag;
        return zzpn.zzd();
    }
}
