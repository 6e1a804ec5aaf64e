/*
 * Lets a ConnectionCallbacks receive connection events from a BaseGmsClient, which expects the
 * BaseConnectionCallbacks type instead.
 */
package com;

import android.os.Bundle;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Passes both connection callbacks unchanged to the wrapped ConnectionCallbacks.
 */
public final class ConnectionForwarder implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Receives every event; it is not null-checked here, so a null delegate fails on the first
     * callback.
     */
    public final ConnectionCallbacks delegate;

    public ConnectionForwarder(ConnectionCallbacks delegate) {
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
