package com;

/**
 * Disconnects the signed-out client, giving a reason built from the client class name.
 */
public final class DisconnectRunnable implements Runnable {
    public final SignOutCallback callback;

    public DisconnectRunnable(SignOutCallback disconnectCallback) {
        this.callback = disconnectCallback;
    }

    @Override
    public final void run() {
        ApiDefinition.ApiKeyClient apiKeyClientV = this.callback.connection.client;
        apiKeyClientV.disconnect(apiKeyClientV.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
