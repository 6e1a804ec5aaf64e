/*
 * Defers a Dispatcher.addCallback call with a stored key path, payload and listener until the
 * listener is run.
 */
package com;

import com.airbnb.lottie.model.KeyPath;

public final class TaskCompletionCallback implements Dispatcher.Listener {
    public final TaskListener listener;
    public final KeyPath request;
    public final Dispatcher owner;

    public final Object payload;

    @Override
    public final void run(AnimationComposition animationComposition) {
        // The composition argument is ignored, and only the saved request, payload and listener
        // are passed back to the owner.
        this.owner.addCallback(this.request, this.payload, this.listener);
    }

    public TaskCompletionCallback(Dispatcher dispatcher,
                                  KeyPath keyPath,
                                  Object obj,
                                  TaskListener taskListener) {
        this.owner = dispatcher;
        this.request = keyPath;
        this.payload = obj;
        this.listener = taskListener;
    }
}
