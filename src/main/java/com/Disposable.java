/*
 * Contract for something that can be released with dispose and queried afterwards with isDisposed.
 */
package com;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
