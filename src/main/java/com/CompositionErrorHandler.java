/*
 * Handles a failure to load an animation composition, passed in as a plain object and cast to
 * Throwable. Common socket, channel, I/O-interruption, protocol, SSL, unknown-host and
 * unknown-service errors are only logged as a warning. Every other error is rethrown wrapped in an
 * IllegalStateException. The handler keeps no state, so the single INSTANCE serves all callers.
 */
package com;

import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements Callback2 {
    public static final CompositionErrorHandler INSTANCE = new CompositionErrorHandler();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Network failures are only logged; anything else is treated as a parse failure
        boolean isNetworkError = throwable instanceof SocketException || throwable instanceof ClosedChannelException
                || throwable instanceof InterruptedIOException || throwable instanceof ProtocolException
                || throwable instanceof SSLException || throwable instanceof UnknownHostException
                || throwable instanceof UnknownServiceException;
        if (isNetworkError) {
            Logger.warning("Unable to load composition.", throwable);
        } else {
            // A null argument also ends here, since each instanceof test is false for null.
            throw new IllegalStateException("Unable to parse composition", throwable);
        }
    }
}
