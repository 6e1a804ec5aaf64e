/*
 * Converts a remote connection reply, an error code plus optional extras, into a ConnectionResult
 * for the subclass's onConnectionResult. Subclasses also decide through canResolve whether a
 * success code needs no report here.
 */
package com;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionHandler extends RegistrationHolder {
    @Nullable
    public final Bundle extras;
    public final RemoteServiceClient client;
    public final int errorCode;

    @BinderThread
    public ConnectionHandler(RemoteServiceClient serviceClient, int errorCode, Bundle bundle) {
        super(serviceClient, Boolean.TRUE);
        this.client = serviceClient;
        this.errorCode = errorCode;
        this.extras = bundle;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(Object obj) {
        // Code 0 with canResolve true reports nothing from this method. Code 0 with canResolve
        // false reports the fixed code 8, and any other code is reported as it came.
        if (this.errorCode == 0) {
            if (!canResolve()) {
                RemoteServiceClient.updateState(this.client, 1, null);
                onConnectionResult(new ConnectionResult(8, null));
            }
        } else {
            RemoteServiceClient.updateState(this.client, 1, null);
            Bundle bundle = this.extras;
            // The pending intent is read from the extras under "pendingIntent". Null extras give a
            // result with no intent.
            onConnectionResult(new ConnectionResult(this.errorCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
        }
    }

    public abstract void onConnectionResult(ConnectionResult connectionResult);

    public abstract boolean canResolve();
}
