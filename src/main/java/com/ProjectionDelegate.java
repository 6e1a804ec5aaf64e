package com;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface that converts between screen points and map coordinates. Every call may throw
 * RemoteException.
 */
public interface ProjectionDelegate extends IInterface {
    @NonNull
    LatLng fromScreenLocation(@NonNull RemoteObjectHandle wrapper) throws RemoteException;

    @NonNull
    RemoteObjectHandle toScreenLocation(@NonNull LatLng latLng) throws RemoteException;
}
