/*
 * Declares a two-method Binder interface that fetches a device identifier and asks whether the
 * service supports it. The client-side Proxy turns each call into a Parcel transaction on the
 * IBinder it wraps. Each Proxy method writes the interface token, sends a fixed transaction code
 * and lets readException rethrow any remote failure. It then reads the typed reply and recycles
 * both parcels in finally, even when an exception escapes.
 */
package com;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdInterface {
        public static final int DEFAULT_CODE = 0;

        public static class Proxy implements DeviceIdInterface {

            /**
             * Handle of the remote service. Every Proxy call goes through its transact, and
             * asBinder hands it back unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");

                    // Code 1 selects the identifier call. Flags 0 make the transaction
                    // synchronous, so reply is filled when transact returns.
                    remote.transact(1, data, reply, 0);
                    // Must run before the payload is read, because an exception written by the
                    // remote side sits ahead of the return value.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value means supported: 1
                    // gives true and 0 gives false.
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
