/*
 * Delivers one location update to a listener only if the transport still holds that same listener
 * when run executes. The transport, listener and location are captured at construction; run
 * compares the transport's current mListener by identity, so the update is dropped if the listener
 * was replaced or cleared in between.
 */
package com;

import android.location.Location;
import android.location.LocationListener;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;

public final class NotifyLocationRunnable implements Runnable {
    public final LocationListenerCompat listener;
    public final Location location;
    public final LocationManagerCompat.LocationListenerTransport transport;

    public NotifyLocationRunnable(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listenerCompat, Location location) {
        this.transport = transport;
        this.listener = listenerCompat;
        this.location = location;
    }

    @Override 
    public final void run() {
        LocationManagerCompat.LocationListenerTransport transport = this.transport;
        LocationListener object = this.listener;
        Location location = this.location;
        // Identity comparison: an equal but different listener object does not receive the update.
        if (transport.mListener == object) {
            object.onLocationChanged(location);
        }
    }
}
