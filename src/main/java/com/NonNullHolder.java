package com;

import java.util.Objects;

public final class NonNullHolder {
    public final ValueWrapper value;

    public NonNullHolder(ValueWrapper value) {
        // A null value fails here with a NullPointerException whose message is "null reference".
        this.value = (ValueWrapper) Objects.requireNonNull(value, "null reference");
    }
}
