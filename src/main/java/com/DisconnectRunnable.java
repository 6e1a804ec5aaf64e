/*
 * Disconnects the API client held by the sign-out callback's connection, passing a reason made
 * from the client's class name and a signed-out notice.
 */
package com;

import com.google.android.gms.common.api.Api;

public final class DisconnectRunnable implements Runnable {
    public final SignOutCallback callback;

    public DisconnectRunnable(SignOutCallback disconnectCallback) {
        this.callback = disconnectCallback;
    }

    @Override
    public final void run() {
        Api.Client apiKeyClientV = this.callback.connection.client;
        apiKeyClientV.disconnect(apiKeyClientV.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
