package com;

/**
 * Receives the n4 dialog that a result belongs to.
 */
public interface ResultCallback {
    void onResult(n4 dialog);
}
