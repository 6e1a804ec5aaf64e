package com;

import java.util.ArrayList;

/**
 * Runs on the main looper once a task has its outcome: calls the task's success listeners with the
 * value, or its failure listeners with the error.
 */
public final class ListenerNotifier implements Runnable {
    public final ResultTask task;

    public ListenerNotifier(ResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TaskOutcome result = task.result;
        if (result == null) {
            return;
        }
        if (result.value != null) {
            synchronized (task) {
                for (Object listener : new ArrayList<>(task.successListeners)) {
                    ((Callback2) listener).onResult(result.value);
                }
            }
        } else {
            synchronized (task) {
                for (Object listener : new ArrayList<>(task.failureListeners)) {
                    ((Callback2) listener).onResult(result.error);
                }
            }
        }
    }
}
