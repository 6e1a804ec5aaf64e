package com;

/** What a {@link DelegatingWrapper} holds. */
public interface Delegate {
}
