package com;

/**
 * Called once the splash's ad wait is over, whether an ad was shown or not.
 */
public abstract class TimeoutCallback {
    public abstract void onTimeout();
}
