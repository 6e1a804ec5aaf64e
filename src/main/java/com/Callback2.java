/*
 * Single-method callback that receives one result of type T.
 */
package com;

public interface Callback2<T> {
    void onResult(T result);
}
