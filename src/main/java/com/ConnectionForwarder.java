package com;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Passes both connection callbacks unchanged to the wrapped ConnectionHandler2.
 */
public final class ConnectionForwarder implements ServiceClient.ConnectionListener {
    public final ConnectionHandler2 delegate;

    public ConnectionForwarder(ConnectionHandler2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        this.delegate.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int reason) {
        this.delegate.onConnectionSuspended(reason);
    }
}
