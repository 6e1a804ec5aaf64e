/*
 * Client-side proxy that packs getService into a binder transaction to the remote broker and
 * rethrows any exception the remote side reports.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

/** Remote side of IGmsServiceBroker: getService is call 46. */
public final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callbacks object is written as a null binder.
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            // A presence flag comes first: 1 followed by the request's fields, or 0 alone when the
            // request is null.
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(46, data, reply, 0);
            // Turns an exception written into the reply by the remote side into a thrown exception
            // here.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
