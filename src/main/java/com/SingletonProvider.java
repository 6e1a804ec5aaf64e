/*
 * Wraps a provider so it is called at most once and its result is cached. It uses double-checked
 * locking on volatile fields. The UNINITIALIZED sentinel separates "not built yet" from a null
 * result, so a null from the delegate is cached as well. After the first build the delegate
 * reference is dropped.
 */
package com;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public SingletonProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * If the delegate's get re-entered this provider and already stored a value, that value must
     * be the same object as the outer result, otherwise this throws. It returns the new result.
     */
    public static Object checkCircularResult(Object obj, Object obj2) {
        boolean z3 = true;
        if (obj == UNINITIALIZED) {
            z3 = false;
        }
        if (z3 && obj != obj2) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
        }
        return obj2;
    }

    @Override // javax.inject.Provider
    public T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            // The value is read again under the lock because another thread may have built it
            // between the first check and the lock.
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.provider.get();
                    checkCircularResult(this.instance, obj);
                    this.instance = obj;
                    // instance is set before provider is cleared, so any later get returns early
                    // and never reads the null provider.
                    this.provider = null;
                }
            }
        }
        return (T) obj;
    }
}
