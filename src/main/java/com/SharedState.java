/*
 * Groups two mutable static fields with a shared lock object for coordination across classes.
 */
package com;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState {
    @GuardedBy("sLock")
    public static boolean enabled;
    public static int counter;
    public static final Object lock = new Object();
}
