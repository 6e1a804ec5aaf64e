/*
 * Binder-backed remote interface whose calls take request objects and return a boolean or a result
 * object; every call can fail with RemoteException when the remote side is unreachable.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertificateChecker extends IInterface {
    public boolean checkCertificate(zzs request, IObjectWrapper wrapper) throws RemoteException;
    public boolean isReady() throws RemoteException;
    public zzq queryCertificate(zzo request) throws RemoteException;
}
