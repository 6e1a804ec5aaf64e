package com;

/** An exception made either from a cause description or from another throwable. */
public class BaseException extends Exception {
    public ExceptionCause reason;

    public BaseException(ExceptionCause reason) {
        this.reason = reason;
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
