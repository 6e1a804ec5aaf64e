/*
 * Binder interface with a single call that returns an Account. The nested Stub's asInterface gives
 * back the local implementation when this process registered one under the descriptor, and
 * otherwise wraps the binder in a remote proxy.
 */
package com;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface AccountAccessor extends IInterface {
    @NonNull
    Account getAccount() throws RemoteException;

    abstract class Stub extends zzb implements AccountAccessor{
        @NonNull
        public static AccountAccessor asInterface(@NonNull IBinder iBinder) {
            // The descriptor string has to match the one the other side registers, or the local
            // lookup finds nothing and calls go through the proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinder);
        }

        protected Stub(){
            super(null);
        }
    }
}
