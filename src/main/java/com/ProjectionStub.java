/*
 * Binder proxy for a remote projection delegate, created with the IProjectionDelegate interface
 * token. Each method takes a parcel from zza(), writes its argument with a zzc helper and passes
 * the parcel to zzH with code 1 or 2. It then reads the result from the reply parcel and recycles
 * that parcel before returning.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ProjectionStub extends zza implements ProjectionDelegate {
    public ProjectionStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(IObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zzf(data, objectWrapper);
        Parcel reply = zzH(1, data);
        // The LatLng is read with its own CREATOR before the reply is recycled, because a recycled
        // parcel must not be read again.
        LatLng latLng = zzc.zza(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        Parcel reply = zzH(2, data);
        // The reply holds a strong binder, which IObjectWrapper.Stub.asInterface turns back into
        // an IObjectWrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
