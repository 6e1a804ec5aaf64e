/*
 * Tests whether a WeakReference's referent has been cleared. It holds no state, so the one shared
 * INSTANCE serves all callers.
 */
package com;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class ClearedReferencePredicate implements Predicate {
    public static final ClearedReferencePredicate INSTANCE = new ClearedReferencePredicate();

    @Override 
    public final boolean test(Object input) {
        // Any input that is not a WeakReference throws ClassCastException.
        return ((WeakReference) input).get() == null;
    }
}
