/*
 * A singleton FlagSupplier whose get returns the value of zzoj.zzo() boxed as a Long.
 */
package com;

import com.google.android.gms.internal.measurement.zzoj;

public final class ServiceSupplierA implements FlagSupplier {
    public static final ServiceSupplierA INSTANCE = new ServiceSupplierA();

    @Override
    public final Object get() {
        Flag flagSource = FlagRegistry.baseFlag;
        return Long.valueOf(zzoj.zzo());
    }
}
