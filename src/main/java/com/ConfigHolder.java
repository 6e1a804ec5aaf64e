package com;

/** The measurement config once it is set up; while it is null every {@link Flag} answers its default. */
public final class ConfigHolder {
    public static volatile Object instance;
}
