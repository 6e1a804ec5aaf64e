/*
 * Stateless shared FlagSupplier whose get returns the value of zzop.zzd() on each call.
 */
package com;

import com.google.android.gms.internal.measurement.zzop;

public final class ProtoFlagSupplier implements FlagSupplier {
    public static final ProtoFlagSupplier INSTANCE = new ProtoFlagSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagRegistry.baseFlag;
        return zzop.zzd();
    }
}
