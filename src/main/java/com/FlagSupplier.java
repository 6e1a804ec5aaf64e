package com;

/** Supplies the current value of one measurement flag; {@link Flag} calls it off the main thread. */
public interface FlagSupplier {
    Object get();
}
