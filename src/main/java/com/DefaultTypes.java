/*
 * Exposes the two TypeOption values, PRIMARY then SECONDARY, as a shared array.
 */
package com;

public final class DefaultTypes {
    public static final TypeOption[] TYPES = {TypeConfig.PRIMARY, TypeConfig.SECONDARY};
}
