/*
 * Single-method check that takes a non-null value and answers with a boolean.
 */
package com;

import androidx.annotation.NonNull;

public interface Predicate2<T> {
    boolean apply(@NonNull T toPoint);
}
