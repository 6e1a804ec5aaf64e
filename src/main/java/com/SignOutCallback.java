package com;

/** Sign-out callback of an API client; {@link DisconnectRunnable} disconnects its connection's client. */
public final class SignOutCallback {
    public final ApiRequest<?> connection;

    public SignOutCallback(ApiRequest<?> connection) {
        this.connection = connection;
    }
}
