/*
 * Binder interface through which a map view's life-cycle calls and the map request reach the
 * remote map; every call may throw RemoteException.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** Binder interface IMapViewDelegate: the map view life cycle forwarded to the remote map. */
public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;
    void onSaveInstanceState(Bundle bundle) throws RemoteException;
    void onStop() throws RemoteException;
    /**
     * The map arrives later through the callback, not as a return value.
     */
    void getMapAsync(RemoteResultCallback iOnMapReadyCallback) throws RemoteException;
    /**
     * The view comes back wrapped and must be unwrapped.
     */
    IObjectWrapper getView() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onStart() throws RemoteException;
}
