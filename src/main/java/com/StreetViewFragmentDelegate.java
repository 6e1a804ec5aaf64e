/*
 * Declares the remote calls a street-view panorama fragment forwards to the panorama delegate: its
 * life-cycle steps, saving state, creating the view and setting a loaded callback. Every method
 * can throw RemoteException because each call crosses a binder.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/** Binder interface IStreetViewPanoramaFragmentDelegate: the fragment life cycle forwarded to the remote panorama. */
public interface StreetViewFragmentDelegate extends IInterface {
    void setStreetViewLoadedCallback(ServiceBinderInterface callback) throws RemoteException;
    void onSaveInstanceState(Bundle bundle) throws RemoteException;
    void onCreate(Bundle bundle) throws RemoteException;
    /**
     * The inflater, container and resulting view pass as IObjectWrapper handles rather than as the
     * objects themselves.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;
    void onRestart() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onStart() throws RemoteException;
    void initialize(IObjectWrapper wrapper, StreetViewPanoramaOptions options, Bundle bundle) throws RemoteException;
}
