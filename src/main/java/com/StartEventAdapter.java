/*
 * Turns attach into an onStart call on the wrapped delegate's own delegate, ignoring the owner
 * passed in, and always reports an item count of 4.
 */
package com;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartEventAdapter implements ListAdapterBridge {
    public final LifecycleFragmentDelegate delegate;

    public StartEventAdapter(LifecycleFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void attach(LifecycleDelegate owner) {
        this.delegate.delegate.onStart();
    }

    @Override
    public final int getItemCount() {
        return 4;
    }
}
