package com;

import java.util.Objects;

/**
 * Makes sure the ad layer's singletons exist before a screen uses them.
 */
public final class AdSdkChecker {
    public static void check() {
        SingletonHolder.getInstance();
        Objects.requireNonNull(AdSdkInitializer.getInstance());
    }
}
