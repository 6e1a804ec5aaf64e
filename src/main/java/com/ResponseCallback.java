/*
 * OkHttp callback that turns a finished request into a success or failure runnable posted to
 * HttpClient's mainHandler, and skips the post when the client has no callback set.
 */
package com;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {
    public final HttpClient holder;

    public ResponseCallback(HttpClient holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HttpClient client = this.holder;
        String message = e.getMessage();
        if (client.callback != null) {
            client.mainHandler.post(new FailureRunnable(client, message));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            HttpClient client = this.holder;
            // string() reads the whole body into memory and closes it.
            String body = response.body().string();
            if (client.callback != null) {
                client.mainHandler.post(new SuccessRunnable(client, body));
            }
        } else {
            HttpClient client = this.holder;
            // A non-2xx reply becomes a failure message of code and status text, e.g. 404 with Not
            // Found gives "404,Not Found".
            String message = response.code() + "," + response.message();
            response.close();
            if (client.callback != null) {
                client.mainHandler.post(new FailureRunnable(client, message));
            }
        }
    }
}
