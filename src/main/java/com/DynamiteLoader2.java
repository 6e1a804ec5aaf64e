/*
 * Client-side binder proxy for a dynamite loader service. Each method writes its arguments into a
 * parcel in a fixed order, sends a transaction with a numeric code and unwraps the returned binder
 * as an object wrapper. The argument order and the transaction codes must match what the service
 * reads, or the remote side misreads the call.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoader2 extends zza implements IInterface {
    public DynamiteLoader2(IBinder iBinder) {
        // The interface descriptor names the remote interface that these transactions target.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper createModule(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzf(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // Sends code 2 with a wrapper, a string and an int, then reads a strong binder from the
        // reply.
        return IObjectWrapper.Stub.asInterface(zzB(2, parcel).readStrongBinder());
    }

    public final IObjectWrapper createModuleWithFallback(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzf(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zzf(parcel, objectWrapper2);
        // Uses the same layout as createModule with a second wrapper appended last, and is sent as
        // code 8.
        return IObjectWrapper.Stub.asInterface(zzB(8, parcel).readStrongBinder());
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzf(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // Uses the same argument layout as createModule but is sent as code 4, so only the code
        // tells the two calls apart.
        return IObjectWrapper.Stub.asInterface(zzB(4, parcel).readStrongBinder());
    }

    public final IObjectWrapper createModuleWithLogs(IObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzf(parcel, objectWrapper);
        parcel.writeString(str);
        // The boolean goes through the helper between the string and the long, and the service
        // must read the fields in that order.
        zzc.zzc(parcel, z);
        parcel.writeLong(j);
        return IObjectWrapper.Stub.asInterface(zzB(7, parcel).readStrongBinder());
    }
}
