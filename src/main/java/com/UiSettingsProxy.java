/*
 * Binder proxy for a remote UI-settings interface, bound to the descriptor string given to the
 * base class. setBooleanSetting writes the flag into the parcel from zza() and passes it with code
 * 18 to zzc; a failed remote call surfaces as RemoteException.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsProxy extends zza implements ProjectionHolder {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setBooleanSetting(boolean enabled) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzc(parcel, enabled);
        zzc(18, parcel);
    }
}
