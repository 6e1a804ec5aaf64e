package com;

/** The experiments a {@link GlideBuilder} is configured with. */
public final class GlideExperiments {
    public static final class Builder {
    }
}
