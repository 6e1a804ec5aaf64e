/*
 * Holds a pending value for an owning RemoteServiceClient, along with a delivered flag that starts
 * false. Subclasses supply the result and completion hooks.
 */
package com;

import androidx.annotation.Nullable;

public abstract class RegistrationHolder {
    @Nullable
    public Object value;
    public boolean delivered;
    public final RemoteServiceClient owner;

    /**
     * The value is cleared under this object's lock and the removal happens under the registration
     * collection's lock. The two locks are taken one after the other, never nested.
     */
    public final void unregister() {
        synchronized (this) {
            this.value = null;
        }
        synchronized (RemoteServiceClient.getRegistrations(this.owner)) {
            RemoteServiceClient.getRegistrations(this.owner).remove(this);
        }
    }


    public RegistrationHolder(RemoteServiceClient client, Object value) {
        this.owner = client;
        this.value = value;
        this.delivered = false;
    }

    public abstract void onResult(Object value);

    public abstract void onComplete();
}
