package com;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class NonNullWrapper {
    public final ObjectWrapper value;

    public NonNullWrapper(@NonNull ObjectWrapper objectWrapper) {
        // A null argument throws NullPointerException with the message "null reference".
        this.value = (ObjectWrapper) Objects.requireNonNull(objectWrapper, "null reference");
    }
}
