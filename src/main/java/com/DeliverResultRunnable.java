/*
 * Hands a message to a result callback on whichever thread runs it, reaching the callback through
 * the notifier's listener.
 */
package com;

public class DeliverResultRunnable implements Runnable {
    public final ResultNotifier notifier;
    public final String message;

    public DeliverResultRunnable(ResultNotifier notifier, String str) {
        this.notifier = notifier;
        message = str;
    }

    @Override
    public void run() {
        ResultNotifier.Listener listener = notifier.listener;
        // The cast throws ClassCastException if the listener is not a ResultListenerBridge.
        ResultHandler.Callback callback = ((ResultListenerBridge) listener).handler.callback;
        // A missing callback drops the message silently.
        if (callback != null) {
            callback.onResult(message);
        }
    }
}
