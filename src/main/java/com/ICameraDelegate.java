/*
 * Declares the remote calls that build camera updates: zoom to a level, centre on a point with or
 * without a zoom, scroll by pixels, or fit bounds with padding. Each call may throw
 * RemoteException when the binder call fails.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Binder interface ICameraUpdateFactoryDelegate; each call returns the camera update as an IObjectWrapper. */
public interface ICameraDelegate extends IInterface {
    IObjectWrapper zoomTo(float initialZoom) throws RemoteException;
    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;
    IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;
    IObjectWrapper newLatLng(LatLng latlng) throws RemoteException;
}
