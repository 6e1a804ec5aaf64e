/*
 * A named configuration value with a default, resolved through a FlagSupplier and cached per flag
 * in cachedValue. getValue prefers an override and falls back to the default when no ConfigHolder
 * instance exists. On the main thread it serves the cache; off it, it refreshes every registered
 * flag before asking its own supplier.
 */
package com;

import androidx.annotation.GuardedBy;


public final class Flag {
    /** 所有标志共用的缓存锁 */
    public static final Object flagLock = new Object();

    public final Object cachingLock = new Object();

    @GuardedBy("cachingLock")
    public volatile Object cachedValue = null;

    public final String name;
    public final Object defaultValue, constantValue;
    public final FlagSupplier supplier;

    public Flag(String name, Object defaultValue, Object constantValue, FlagSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.constantValue = constantValue;
        this.supplier = supplier;
    }

    public final Object getValue(Object overrideValue) {
        // The empty block only waits until no other thread holds cachingLock.
        synchronized (cachingLock) {}
        if (overrideValue != null) {
            return overrideValue;
        }

        if (ConfigHolder.instance == null) {
            return this.defaultValue;
        }
        synchronized (flagLock) {
            if (ThreadChecker.isMainThread()) {
                // Main-thread reads never call a supplier; for example, before any worker refresh,
                // cachedValue is null and the default is returned.
                return cachedValue == null ? this.defaultValue : cachedValue;
            }
        }

        // 刷新所有标志的缓存值
        try {
            for (Flag flag : FlagRegistry.flags) {
                if (ThreadChecker.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj = null;
                try {
                    FlagSupplier flagSupplier = flag.supplier;
                    if (flagSupplier != null) {
                        obj = flagSupplier.get();
                    }
                } catch (IllegalStateException ignore) {}
                synchronized (flagLock) {
                    flag.cachedValue = obj;
                }
            }
        } catch (SecurityException ignore) { }
        if (supplier == null) {
            return this.defaultValue;
        }
        try {
            return supplier.get();
        } catch (SecurityException ignore) {
            return this.defaultValue;
        } catch (IllegalStateException ignore) {
            return this.defaultValue;
        }
    }
}
