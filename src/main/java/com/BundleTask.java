package com;

import android.os.Bundle;

public final class BundleTask implements DeferredTask {
    public final LifecycleFragmentDelegate owner;
    public final Bundle bundle;

    public BundleTask(LifecycleFragmentDelegate lifecycleFragmentDelegate, Bundle bundle) {
        this.owner = lifecycleFragmentDelegate;
        this.bundle = bundle;
    }

    /**
     * When attached, passes the saved bundle to the delegate's restoreState.
     */
    @Override
    public final void attach(CreatedDelegate createdDelegate) {
        this.owner.delegate.restoreState(this.bundle);
    }

    /**
     * Always reports one item.
     */
    @Override
    public final int getItemCount() {
        return 1;
    }
}
