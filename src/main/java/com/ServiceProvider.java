/*
 * Binder interface through which a client asks the remote side for a service, passing callbacks
 * and an optional request.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceProvider extends IInterface {
    void getService(@NonNull ServiceCallbacks callbacks, @Nullable GetServiceRequest getServiceRequest) throws RemoteException;
}
