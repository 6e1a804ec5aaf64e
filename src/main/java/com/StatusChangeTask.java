/*
 * Runnable that passes one provider status change to a LocationListenerCompat. Provider, status
 * code and extras are captured at construction so the task can be posted and run later.
 */
package com;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;

public final class StatusChangeTask implements Runnable {
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final LocationListenerCompat listener;
    public final String provider;
    public final int status;
    public final Bundle extras;

    public StatusChangeTask(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, String provider, int status, Bundle extras) {
        this.transport = transport;
        this.listener = listener;
        this.provider = provider;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerTransport transport = this.transport;
        LocationListenerCompat listener = this.listener;
        String provider = this.provider;
        int status = this.status;
        Bundle extras = this.extras;
        // Only deliver if the transport still points at this listener.
        if (transport.mListener == listener) {
            // If the transport has since been pointed at another listener, the stale status change
            // is dropped.
            listener.onStatusChanged(provider, status, extras);
        }

    }
}
