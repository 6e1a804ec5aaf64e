/*
 * Client-side binder proxy for a Street View panorama fragment delegate. Each method writes its
 * arguments into the parcel obtained from zza and sends it under a fixed code: 2 for initialize, 3
 * for onCreate, 4 for onCreateView, 5 to 9 and 13 and 14 for the other lifecycle steps, and 12 for
 * the loaded callback. Changing a code sends the call to a different remote method. Only
 * onSaveInstanceState and onCreateView read a reply.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class StreetViewFragmentProxy extends zza implements StreetViewFragmentDelegate {
    public StreetViewFragmentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final void setStreetViewLoadedCallback(ServiceBinderInterface callback) throws RemoteException {
        Parcel data = zza();
        // The callback is written with zzc.zzf, the same writer used for IObjectWrapper arguments,
        // while bundles and options go through zzc.zze.
        zzc.zzf(data, callback);
        zzc(12, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, bundle);
        Parcel reply = zzH(10, data);
        // A nonzero leading int in the reply means a bundle follows. Only then is the caller's own
        // Bundle filled from the reply, so the remote side's saved state lands in the object that
        // was passed in.
        if(reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }

        reply.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, bundle);
        zzc(3, data);
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zzf(data, inflater);
        zzc.zzf(data, container);
        zzc.zze(data, bundle);
        Parcel reply = zzH(4, data);
        // The returned binder is wrapped back into an IObjectWrapper before the reply parcel is
        // recycled; only the wrapper leaves this method.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onRestart() throws RemoteException {
        Parcel data = zza();
        zzc(14, data);
    }

    @Override
    public final void onStop() throws RemoteException {
        Parcel data = zza();
        zzc(7, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        Parcel data = zza();
        zzc(8, data);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        Parcel data = zza();
        zzc(9, data);
    }

    @Override
    public final void onPause() throws RemoteException {
        Parcel data = zza();
        zzc(6, data);
    }

    @Override
    public final void onResume() throws RemoteException {
        Parcel data = zza();
        zzc(5, data);
    }

    @Override
    public final void onStart() throws RemoteException {
        Parcel data = zza();
        zzc(13, data);
    }

    @Override
    public final void initialize(IObjectWrapper wrapper, StreetViewPanoramaOptions options, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zzf(data, wrapper);
        zzc.zze(data, options);
        zzc.zze(data, bundle);
        zzc(2, data);
    }
}
