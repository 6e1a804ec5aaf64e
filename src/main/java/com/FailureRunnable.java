package com;

/**
 * Hands a failure message to the client's callback on the main thread.
 */
public class FailureRunnable implements Runnable {
    public final HttpClient client;
    public final String message;

    public FailureRunnable(HttpClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void run() {
        client.callback.onFailure(message);
    }
}
