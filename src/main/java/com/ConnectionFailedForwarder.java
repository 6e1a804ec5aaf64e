package com;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Adapts g20.b connection failures to a ConnectionListener, passing the ConnectionResult through
 * unchanged.
 */
public final class ConnectionFailedForwarder implements g20.b {
    public final ConnectionListener listener;

    public ConnectionFailedForwarder(ConnectionListener connectionListener) {
        listener = connectionListener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        listener.onConnectionFailed(connectionResult);
    }
}
