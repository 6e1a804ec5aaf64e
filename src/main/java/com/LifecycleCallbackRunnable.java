/*
 * Brings a callback added late up to its host's current lifecycle state. It calls, in order, the
 * steps that the host's state counter has already passed.
 */
package com;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class LifecycleCallbackRunnable implements Runnable {
    public final String key;
    public final LifecycleHost owner;
    public final LifecycleCallback callback;

    // Replays on the callback every lifecycle step the host has already gone through.
    @Override // java.lang.Runnable
    public final void run() {
        // State 3, for example, gives onCreate, onStart and onResume, while state 0 gives no call.
        // onCreate gets the sub-bundle stored under key, or null when the host has no saved state.
        if (this.owner.state > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle bundle = this.owner.savedState;
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(this.key) : null);
        }
        if (this.owner.state >= 2) {
            this.callback.onStart();
        }
        if (this.owner.state >= 3) {
            this.callback.onResume();
        }
        if (this.owner.state >= 4) {
            this.callback.onStop();
        }
        if (this.owner.state >= 5) {
            this.callback.onDestroy();
        }
    }

    public LifecycleCallbackRunnable(LifecycleHost owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }
}
