/*
 * Supplies the client factory for the telemetry API: buildClient receives the context, looper,
 * settings, logging options and connection callbacks, and each call returns a new zap built from
 * exactly those arguments, with nothing added or changed.
 */
package com;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

/** Builds the telemetry service client of {@link TelemetryClient#API}. */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<zap, TelemetryLoggingOptions> {
    @Override
    public zap buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new zap(context, looper, settings, options, callbacks, listener);
    }
}
