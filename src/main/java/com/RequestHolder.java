/*
 * Pairs a remote service client with the request code it was issued under; the code is fixed,
 * while the nullable client reference can be reassigned.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RequestHolder extends ServiceCallbacks {
    @Nullable
    public RemoteServiceClient request;
    public final int requestCode;

    public RequestHolder(@NonNull RemoteServiceClient request, int requestCode) {
        this.request = request;
        this.requestCode = requestCode;
    }
}
