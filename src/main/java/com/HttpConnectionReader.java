/*
 * Wraps an HttpURLConnection as a closeable resource and turns a failed response into a readable
 * message built from the URL, the status code and the body of the error stream. Closing it
 * disconnects the connection.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpConnectionReader implements CloseableResource {

    @NonNull
    public final HttpURLConnection connection;

    public HttpConnectionReader(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Nullable
    public String getErrorMessage() {
        boolean successful;
        try {
            // Integer division puts any 2xx code in the success class, e.g. 204 / 100 == 2, while
            // 404 / 100 == 4; an IOException while reading the code counts as failure.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }

        if (!successful) {
            try {
                StringBuilder error = new StringBuilder();
                // getResponseCode is called again here and may throw; that IOException reaches the
                // outer catch, which logs it and returns its message instead.
                error.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ")
                        .append(connection.getResponseCode()).append("\n");

                BufferedReader errorReader = new BufferedReader(
                        new InputStreamReader(connection.getErrorStream()));
                try {

                    StringBuilder errorStream = new StringBuilder();
                    String line;
                    // Each body line is kept with a trailing newline, so a body of lines a and b
                    // appends "a\nb\n" after the status line.
                    while ((line = errorReader.readLine()) != null) {
                        errorStream.append(line).append('\n');
                    }
                    error.append(errorStream.toString());
                    return error.toString();
                } finally {
                    try {
                        // A failure while closing is swallowed so it cannot replace the message
                        // already being returned.
                        errorReader.close();
                    } catch (Exception ignored) {

                    }
                }
            } catch (IOException e) {
                Logger.error("get error failed ", e);
                return e.getMessage();
            }
        }
        // Null is returned only when the status code is in the 2xx range.
        return null;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
