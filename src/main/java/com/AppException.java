/*
 * Application exception built from either an ExceptionCause or another Throwable.
 */
package com;

/**
 * 应用异常类
 */
public class AppException extends BaseException {

    public AppException(ExceptionCause cause) {
        super(cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
