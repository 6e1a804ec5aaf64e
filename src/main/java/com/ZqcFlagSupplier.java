/*
 * Stateless shared FlagSupplier whose get returns the value of zzqc.zzb() on each call.
 */
package com;

import com.google.android.gms.internal.measurement.zzqc;

public final class ZqcFlagSupplier implements FlagSupplier {
    public static final ZqcFlagSupplier INSTANCE = new ZqcFlagSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagRegistry.baseFlag;
        return zzqc.zzb();
    }
}
