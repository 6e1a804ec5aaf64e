/*
 * A Runnable that hands the target's execute the timestamp fixed at construction, not the time at
 * which it runs.
 */
package com;

public final class DelayedCallback implements Runnable {

    public final DelayedTarget target;
    public final long timestamp;

    public DelayedCallback(DelayedTarget delayedTarget, long timestamp) {
        this.target = delayedTarget;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.target.execute(this.timestamp);
    }
}
