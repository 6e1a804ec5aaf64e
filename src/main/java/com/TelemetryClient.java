package com;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;

public final class TelemetryClient extends ServiceApiClient<TelemetryOptions> implements Marker {
    public static final ApiDescriptor.Key<TelemetryServiceClient> CLIENT_KEY;
    public static final ApiDescriptor.ClientBuilder<TelemetryServiceClient, TelemetryOptions> CLIENT_BUILDER;
    public static final ApiDescriptor<TelemetryOptions> API;

    static {
        // The key and builder are assigned before API, which takes both as arguments.
        CLIENT_KEY = new ApiDescriptor.Key<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        API = new ApiDescriptor<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ServiceApiClient.Config.DEFAULT);
    }

    /**
     * Sends the telemetry data through one best-effort remote call that declares a required
     * feature.
     */
    public final ApiTask<Void> sendTelemetry(TelemetryData telemetryData) {
        ApiCall.Builder builder = new ApiCall.Builder();
        builder.features = new Feature[]{zad.zaa};
        // Auto-resolution of that feature is switched off for this call.
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TelemetryLogCall(telemetryData);
        return doBestEffortWrite(builder.build());
    }
}
