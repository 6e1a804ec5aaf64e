/*
 * Wraps a remote marker object of type zzx. Removal, position changes, equality and hashing are
 * all delegated to it. A RemoteException from any call is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package com;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerWrapper {
    public final zzx remote;

    public MarkerWrapper(zzx zzaa) {
        this.remote = zzaa;
    }

    public void remove() {
        try {
            this.remote.zzn();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(@NonNull LatLng latLng) {
        // A null position is rejected with IllegalArgumentException before any remote call is
        // made.
        if (latLng != null) {
            try {
                this.remote.zzu(latLng);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null or non-MarkerWrapper argument returns false. Otherwise the two wrapped remotes
        // are compared through zzC.
        if (!(obj instanceof MarkerWrapper)) {
            return false;
        }
        try {
            return this.remote.zzC(((MarkerWrapper) obj).remote);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // The hash comes from the remote object's zzg rather than from this wrapper.
            return this.remote.zzg();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
