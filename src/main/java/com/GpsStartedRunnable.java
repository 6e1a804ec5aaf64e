/*
 * Tells a GPS status transport's callback that GPS started, but only while the transport still
 * uses the executor this task was created with; a changed executor drops the event.
 */
package com;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsStartedRunnable implements Runnable {
	public final LocationManagerCompat.GpsStatusTransport transport;
	public final Executor executor;

	public GpsStartedRunnable(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor) {
		this.transport = gpsStatusTransport;
		this.executor = executor;
	}

	public final void run() {
		if (this.transport.mExecutor == this.executor) {
			this.transport.mCallback.onStarted();
		}
	}
}
