/*
 * Sends camera update requests across a Binder, giving the superclass the interface token named in
 * the constructor. Each method takes a Parcel from zza(), writes its arguments in order, and
 * passes the Parcel with a fixed code to zzH. It then wraps the strong binder read from the
 * returned Parcel as an IObjectWrapper. The codes and the write order must match the remote
 * interface.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateFactoryDelegate extends zza implements ICameraDelegate {
  public CameraUpdateFactoryDelegate(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final IObjectWrapper zoomTo(float initialZoom) throws RemoteException {
    Parcel parcel = zza();
    parcel.writeFloat(initialZoom);
    return IObjectWrapper.Stub.asInterface(zzH(4, parcel).readStrongBinder());
  }

  @Override
  public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
    Parcel parcel = zza();
    // The Parcelable argument is written through zzc.zze before any plain values; for example,
    // code 9 gets the LatLng and then the zoom float.
    zzc.zze(parcel, latLng);
    parcel.writeFloat(zoom);
    return IObjectWrapper.Stub.asInterface(zzH(9, parcel).readStrongBinder());
  }

  @Override
  public final IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
    Parcel parcel = zza();
    parcel.writeFloat(xPixel);
    parcel.writeFloat(yPixel);
    return IObjectWrapper.Stub.asInterface(zzH(3, parcel).readStrongBinder());
  }

  @Override
  public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding)
      throws RemoteException {
    Parcel parcel = zza();
    zzc.zze(parcel, latLngBounds);
    // The padding follows the bounds as an int.
    parcel.writeInt(padding);
    return IObjectWrapper.Stub.asInterface(zzH(10, parcel).readStrongBinder());
  }

  @Override
  public final IObjectWrapper newLatLng(LatLng latlng) throws RemoteException {
    Parcel parcel = zza();
    zzc.zze(parcel, latlng);
    return IObjectWrapper.Stub.asInterface(zzH(8, parcel).readStrongBinder());
  }
}
