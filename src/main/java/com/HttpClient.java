/*
 * Holds one shared OkHttpClient, built by the first instance, with 60-second connect, write and
 * read timeouts and retry on connection failure. Each instance also carries a main-thread handler
 * and a result callback.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class HttpClient {
    public static OkHttpClient client = null;
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Callback2 callback;

    /**
     * Reports either a response body on success or a message on failure.
     */
    public interface Callback2 {
        void onSuccess(String body);

        void onFailure(String message);
    }

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    public HttpClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                            .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                            .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
    }
}
