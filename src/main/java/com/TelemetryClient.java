/*
 * Sends client telemetry records through the Play services ClientTelemetry API. Static setup
 * creates the client key and builder first, then the Api object that needs both. Each
 * sendTelemetry call wraps its data in a remote call that declares one required feature, and
 * submits it through GoogleApi's best-effort write path.
 */
package com;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements Marker {
    public static final Api.ClientKey<zap> CLIENT_KEY;
    public static final Api.AbstractClientBuilder<zap, TelemetryLoggingOptions> CLIENT_BUILDER;
    public static final Api<TelemetryLoggingOptions> API;

    static {
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        // Must come after the two lines above, because the Api object takes both as arguments.
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendTelemetry(TelemetryData telemetryData) {
        ApiCall.Builder builder = new ApiCall.Builder();
        // The call declares this feature as required.
        builder.features = new Feature[]{zad.zaa};
        // With false, a missing feature is not resolved automatically before the call.
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TelemetryLogCall(telemetryData);
        // The returned Task completes when the write is done or has failed.
        return doBestEffortWrite(builder.build());
    }
}
