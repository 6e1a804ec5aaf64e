/*
 * Client-side proxy for a remote certificates interface bound to the given IBinder. Each method
 * takes a fresh data parcel from zza() and writes its arguments in order. It then passes the
 * parcel to zzB with a fixed code (5, 6 or 7) and decodes the reply it gets back. Each reply is
 * recycled only after its result has been read, because a recycled parcel must not be read again.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertificatesApiProxy extends zza implements CertificateChecker {
    public CertificatesApiProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean checkCertificate(final zzs query, final IObjectWrapper wrapper) throws RemoteException {
        final Parcel data = this.zza();
        zzc.zzd(data, query);
        zzc.zzf(data, wrapper);
        final Parcel reply = this.zzB(5, data);
        final boolean result = zzc.zzg(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final zzq queryCertificate(final zzo request) throws RemoteException {
        final Parcel data = this.zza();
        zzc.zzd(data, request);
        final Parcel reply = this.zzB(6, data);
        final zzq result = (zzq)zzc.zza(reply, zzq.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        // This call sends no arguments, so the empty data parcel goes straight to zzB.
        final Parcel reply = this.zzB(7, this.zza());
        final boolean result = zzc.zzg(reply);
        reply.recycle();
        return result;
    }
}
