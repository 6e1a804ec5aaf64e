package com;

/**
 * Hands a response body to the client's callback on the main thread.
 */
public class SuccessRunnable implements Runnable {
    public final HttpClient client;
    public final String body;

    public SuccessRunnable(HttpClient client, String body) {
        this.client = client;
        this.body = body;
    }

    @Override
    public void run() {
        client.callback.onSuccess(body);
    }
}
