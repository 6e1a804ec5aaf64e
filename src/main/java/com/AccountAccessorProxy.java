/*
 * Client stub that fetches an Account from a remote service over Binder: getAccount sends call 2
 * through the base class with an empty request parcel, then reads an Account back out of the
 * reply.
 */
package com;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/** Remote side of {@link AccountAccessor}: getAccount is call 2 on IAccountAccessor. */
public final class AccountAccessorProxy extends zza implements AccountAccessor {
    public AccountAccessorProxy(IBinder iBinder) {
        // The descriptor string names the remote interface, and both ends of the Binder call must
        // use the same one.
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @NonNull
    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = zzB(2, zza());
        Account account = (Account) zzc.zza(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read out of it.
        reply.recycle();
        return account;
    }
}
