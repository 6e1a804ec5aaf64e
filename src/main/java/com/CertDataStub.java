/*
 * Answers incoming binder transactions for the interface name passed to the superclass. Code 1
 * replies with the wrapped data and code 2 replies with the int hash, both taken from the
 * TypeOption subclass. Each reply writes the no-exception marker first, and any other code returns
 * false without writing anything.
 */
package com;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends zzb implements zzz {
    public static final int defaultType = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override // com.google.android.gms.internal.common.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Both branches cast this to TypeOption, so a concrete subclass that is not a TypeOption
        // throws ClassCastException here.
        if (i == 1) {
            IObjectWrapper wrappedData = ((TypeOption) this).getWrappedData();
            parcel2.writeNoException();
            zzc.zzf(parcel2, wrappedData);
        } else if (i != 2) {
            return false;
        } else {
            int i3 = ((TypeOption) this).hash;
            parcel2.writeNoException();
            parcel2.writeInt(i3);
        }
        return true;
    }
}
