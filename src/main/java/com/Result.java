/*
 * Immutable outcome value made of a success flag plus an optional message and cause. A shared
 * success instance exists, and the failure factories build unsuccessful results with or without a
 * cause.
 */
package com;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public class Result {
    public final boolean success;
    /**
     * One shared instance is enough for success, since it carries no message or cause.
     */
    public final static Result successInstance = new Result(true, 3, null, null);
    @Nullable
    public final String message;
    @Nullable
    public final Throwable throwable;

    public Result(boolean success, int statusCode, @Nullable String message,
                   @Nullable Throwable throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    public static Result failure(@NonNull String message) {
        return new Result(false, 1, message, null);
    }

    /**
     * Keeps the cause so callers can inspect the original throwable alongside the message.
     */
    public static Result failureWithCause(@NonNull String message, @NonNull Throwable cause) {
        return new Result(false, 1, message, cause);
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
