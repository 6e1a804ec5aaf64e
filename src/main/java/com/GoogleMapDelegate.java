/*
 * Declares map operations as a Binder interface, so any call may fail with RemoteException. Camera
 * updates and listeners are passed wrapped in IObjectWrapper rather than as direct objects.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    @NonNull
    ProjectionHolder getUiSettings() throws RemoteException;

    void moveCamera(@NonNull IObjectWrapper update) throws RemoteException;

    zzaa addMarker(MarkerOptions markerOptions) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setMapListener(@NonNull IObjectWrapper listener) throws RemoteException;
}
