/*
 * Eagerly created single shared instance, returned by a synchronized accessor.
 */
package com;

public class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static synchronized SingletonHolder getInstance() {
        return INSTANCE;
    }
}
