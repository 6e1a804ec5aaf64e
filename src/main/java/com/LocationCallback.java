/*
 * Binder callback interface whose only method reports a removal.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface ILocationCallback. */
public interface LocationCallback extends IInterface {
    void onRemoved() throws RemoteException;
}
