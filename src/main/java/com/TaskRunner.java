/*
 * Runnable wrapper that calls `execute()` on its ApiRequest on whichever thread runs it.
 */
package com;

public final class TaskRunner implements Runnable {
    public final ApiRequest task;

    @Override
    public final void run() {
        this.task.execute();
    }

    public TaskRunner(ApiRequest async) {
        this.task = async;
    }
}
