package com;

/**
 * Accepts two values and may throw an exception.
 *
 * @param <T> the type of the first argument
 * @param <U> the type of the second argument
 */
public interface ThrowingBiConsumer<T, U> {

    /**
     * Callers must catch or declare Exception.
     */
    void accept(T t, U u) throws Exception;
}
