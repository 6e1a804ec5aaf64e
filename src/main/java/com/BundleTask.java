/*
 * Bridge task that replays a saved state bundle. attach ignores the delegate it receives and calls
 * onCreate on the owner's delegate with the bundle captured at construction, and getItemCount
 * always reports 1.
 */
package com;

import android.os.Bundle;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class BundleTask implements ListAdapterBridge {
    public final LifecycleFragmentDelegate owner;
    public final Bundle bundle;

    public BundleTask(LifecycleFragmentDelegate lifecycleFragmentDelegate, Bundle bundle) {
        this.owner = lifecycleFragmentDelegate;
        this.bundle = bundle;
    }

    @Override
    public final void attach(LifecycleDelegate createdDelegate) {
        this.owner.delegate.onCreate(this.bundle);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }
}
