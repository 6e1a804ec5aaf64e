/*
 * Reports whether the caller runs on the main thread by comparing the current looper with the main
 * one; a thread without a looper gives false.
 */
package com;

import android.os.Looper;

public final class ThreadChecker {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
