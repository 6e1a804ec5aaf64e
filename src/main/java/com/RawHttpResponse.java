/*
 * Immutable holder of an HTTP response's status code and headers, with an optional body stream and
 * its length.
 */
package com;

import java.io.InputStream;
import java.util.List;

public final class RawHttpResponse {
    public final int contentLength;

    public final List<HeaderPair> headers;

    public final InputStream stream;

    public final int statusCode;

    public RawHttpResponse(int statusCode, List<HeaderPair> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
        // A response without a body has contentLength -1 and a null stream.
        this.contentLength = -1;
        this.stream = null;
    }

    public RawHttpResponse(int statusCode, List<HeaderPair> headers, int contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = stream;
    }
}
