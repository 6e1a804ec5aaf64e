/*
 * A singleton FlagSupplier whose get casts zzoj.zzz() to int and returns it boxed as an Integer.
 */
package com;

import com.google.android.gms.internal.measurement.zzoj;

public final class ServiceSupplierB implements FlagSupplier {
    public static final ServiceSupplierB INSTANCE = new ServiceSupplierB();

    @Override
    public final Object get() {
        Flag flagSource = FlagRegistry.baseFlag;
        return Integer.valueOf((int) zzoj.zzz());
    }
}
