/*
 * Client-side binder proxy for the remote map view delegate named in the constructor. Each method
 * gets a request parcel from zza, writes any argument into it, and sends it with a fixed
 * transaction code. zzc is used where nothing is read back, and zzH where the returned reply
 * parcel is read here and then recycled. Each code must match the numbering the remote side
 * expects.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapViewDelegateProxy extends zza implements MapViewDelegate {
   public MapViewDelegateProxy(IBinder iBinder) {
      // The interface descriptor passed to the base class identifies the remote interface these
      // transaction codes belong to.
      super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
   }

   @Override
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, bundle);
      this.zzc(2, data);
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, bundle);
      Parcel reply = this.zzH(7, data);
      // A nonzero int in the reply means the remote side wrote back a bundle, which is read into
      // the caller's bundle; otherwise that bundle is left as it was.
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }
      // The reply parcel is recycled here once it has been read.
      reply.recycle();
   }

   @Override
   public final void onStop() throws RemoteException {
      this.zzc(13, this.zza());
   }

   @Override
   public final void getMapAsync(RemoteResultCallback iOnMapReadyCallback) throws RemoteException {
      Parcel data = this.zza();
      // The callback is written into the request before the call is sent.
      zzc.zzf(data, iOnMapReadyCallback);
      this.zzc(9, data);
   }

   @Override
   public final IObjectWrapper getView() throws RemoteException {
      Parcel reply = this.zzH(8, this.zza());
      // The view arrives as a strong binder and is wrapped through IObjectWrapper.Stub.asInterface
      // before the reply is recycled.
      IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return view;
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.zzc(5, this.zza());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.zzc(6, this.zza());
   }

   @Override
   public final void onPause() throws RemoteException {
      this.zzc(4, this.zza());
   }

   @Override
   public final void onResume() throws RemoteException {
      this.zzc(3, this.zza());
   }

   @Override
   public final void onStart() throws RemoteException {
      this.zzc(12, this.zza());
   }
}
