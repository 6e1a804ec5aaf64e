package com;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that creates named threads with the highest thread priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {

    public final String threadName;

    public PriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r, threadName);
        // Priority 10 equals Thread.MAX_PRIORITY. Every thread from this factory gets the same
        // name.
        result.setPriority(10);
        return result;
    }
}
