package com;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;

/** An API call that names the features it needs and whether missing ones may be resolved. */
public abstract class ApiCall extends ApiCallCallback {
    public ApiCall(int errorCode) {
        super(errorCode);
    }

    public abstract boolean shouldAutoResolveMissingFeatures(ApiRequest<?> apiRequest);

    @Nullable
    public abstract Feature[] getRequiredFeatures(ApiRequest<?> apiRequest);

    /** Settings of a task call that runs one RemoteCall. */
    public static final class Builder {
        @Nullable
        public Feature[] features;
        public boolean autoResolveMissingFeatures = true;
        public RemoteCall remoteCall;

        public RemoteTaskCall build() {
            return new RemoteTaskCall(this);
        }
    }
}
