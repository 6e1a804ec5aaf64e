package com;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Local side of IGmsCallbacks, handed to the service broker with a service request. */
public abstract class ServiceCallbacks extends Binder implements IInterface {
    public ServiceCallbacks() {
        attachInterface(this, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
