/*
 * A Binder interface with two remote callbacks, one taking a Location and one taking no arguments.
 */
package com;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationListener extends IInterface {
    void zzd(Location location) throws RemoteException;

    void zze() throws RemoteException;
}
