package com;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

/**
 * Given to {@link LifecycleFragmentDelegate#init}: once the delegate is created it is stored,
 * the queued tasks run on it in order and the saved state is dropped.
 */
public final class LifecycleHelper<T extends LifecycleDelegate> implements OnDelegateCreatedListener<T> {
    public final LifecycleFragmentDelegate<T> owner;

    public LifecycleHelper(LifecycleFragmentDelegate<T> owner) {
        this.owner = owner;
    }

    @Override
    public void onDelegateCreated(T delegate) {
        owner.delegate = delegate;
        for (ListAdapterBridge task : owner.pendingTasks) {
            task.attach(delegate);
        }
        owner.pendingTasks.clear();
        owner.savedState = null;
    }
}
