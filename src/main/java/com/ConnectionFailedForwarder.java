/*
 * Adapts a Play services OnConnectionFailedListener to the BaseGmsClient failure-listener
 * interface. Each onConnectionFailed call is passed straight to the wrapped listener with the same
 * ConnectionResult, so both interfaces share one handler.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionFailedForwarder implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final OnConnectionFailedListener listener;

    public ConnectionFailedForwarder(OnConnectionFailedListener connectionListener) {
        listener = connectionListener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        listener.onConnectionFailed(connectionResult);
    }
}
