/*
 * Holds the single outcome of a Callable and notifies listeners on the main thread. The callable
 * runs either at once on the caller's thread or on a shared cached thread pool. Both paths end in
 * setResult, which stores the outcome once and posts a ListenerNotifier to the main looper. A
 * listener added after the result exists is also called at once, on the adding thread.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ResultTask<T> {
    /**
     * Static and reassignable, so every deferred task shares whatever executor is set here at
     * construction time.
     */
    public static Executor EXECUTOR = Executors.newCachedThreadPool();
    public final Set<Callback2<T>> successListeners = new LinkedHashSet(1);
    public final Set<Callback2<Throwable>> failureListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public volatile TaskOutcome<T> result = null;

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ResultTask(Callable<TaskOutcome<T>> callable, boolean runNow) {
        // With runNow the callable runs synchronously in the constructor. A thrown exception
        // becomes a failure outcome rather than escaping.
        if (runNow) {
            try {
                this.setResult(callable.call());
            } catch (Throwable throwable) {
                this.setResult(new TaskOutcome<T>(throwable));
            }
        } else {
            EXECUTOR.execute(new CallableFutureTask(callable));
        }
    }

    public synchronized ResultTask<T> addFailureListener(Callback2<Throwable> listener) {

        // A listener added after a failure is called immediately with the stored error and is
        // still kept in the set.
        if (this.result != null && this.result.error != null) {
            listener.onResult(this.result.error);
        }

        this.failureListeners.add(listener);
        return this;
    }

    public synchronized ResultTask<T> addSuccessListener(Callback2<T> listener) {

        if (this.result != null && this.result.value != null) {
            listener.onResult(this.result.value);
        }

        this.successListeners.add(listener);
        return this;
    }


    public final void setResult(@Nullable TaskOutcome<T> result) {
        if (this.result != null) {
            // A second set fails: both the synchronous path and done funnel through here, and only
            // one outcome is allowed.
            throw new IllegalStateException("A task may only be set once.");
        } else {
            this.result = result;
            // Notification is posted, not run inline, so listeners fire later on the main thread.
            handler.post(new ListenerNotifier(this));
        }
    }

    public class CallableFutureTask extends FutureTask<TaskOutcome<T>> {
        public CallableFutureTask(Callable<TaskOutcome<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled task never sets an outcome, so its listeners are never notified.
            if (!this.isCancelled()) {
                try {
                    ResultTask.this.setResult(this.get());
                } catch (InterruptedException | ExecutionException e) {
                    // An ExecutionException wraps whatever the callable threw. The stored error is
                    // that wrapper, not its cause.
                    ResultTask.this.setResult(new TaskOutcome(e));
                }

            }
        }
    }
}
