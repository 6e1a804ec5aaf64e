/*
 * Binder proxy for the location callback interface, bound to its descriptor. Its single override
 * throws instead of sending a transaction.
 */
package com;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackProxy extends zza implements LocationCallback {
  public LocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.ILocationCallback");
  }

  @Override
  public final void onRemoved() throws RemoteException {
    // Throwing null raises a NullPointerException at this point.
    throw null;
  }
}
