/*
 * Performs one telemetry log as a remote call: accept sends the stored TelemetryData through the
 * connected client's service and then completes the task with a null result.
 */
package com;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Logs one TelemetryData through the telemetry service and completes the task. */
public final class TelemetryLogCall implements RemoteCall<zap, TaskCompletionSource<Void>> {
    public final TelemetryData telemetryData;

    public TelemetryLogCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public void accept(zap client, TaskCompletionSource<Void> source) throws RemoteException {
        client.getService().zae(telemetryData);
        // Reached only when the send returned normally; a RemoteException from it skips this and
        // propagates.
        source.setResult(null);
    }
}
