/*
 * Two-operation handle: request takes a long count, and cancel takes no arguments.
 */
package com;

public interface RequestHandle {
    void request(long count);
    void cancel();

}
