package com;

/** Receives the time a {@link DelayedCallback} was made with. */
public interface DelayedTarget {
    void execute(long timestamp);
}
