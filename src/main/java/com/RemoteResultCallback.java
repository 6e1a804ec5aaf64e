/*
 * Binder interface through which a map delegate is delivered; calls may fail with RemoteException.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {
    void onResult(GoogleMapDelegate delegate) throws RemoteException;
}
