package com;

/**
 * Listener of app-level lifecycle events raised by SdkApplication.
 */
public interface AppLifecycleListener {
}
