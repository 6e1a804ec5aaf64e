package com;

/** What went wrong, as carried by a {@link BaseException}. */
public interface ExceptionCause {
}
