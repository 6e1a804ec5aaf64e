/*
 * Holds one final reference to a ProjectionHolder, set at construction.
 */
package com;

public final class ProxyHolder {

    public final ProjectionHolder delegate;

    public ProxyHolder(ProjectionHolder delegate) {
        this.delegate = delegate;
    }
}
