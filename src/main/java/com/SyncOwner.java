package com;

/** A task that {@link PendingSyncRunnable} runs once when it was scheduled (scheduledTime != 0). */
public abstract class SyncOwner {
    public volatile long scheduledTime;

    public abstract void execute();
}
