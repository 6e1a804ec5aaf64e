/*
 * Adapts a zaci registration into a TaskApiCall. The constructor passes 3 and the completion
 * source to the superclass, and both feature queries are answered by registration.zaa. doExecute
 * first runs the registration's register callback with the client and the completion source, then
 * files the registration under its listener key. notifyResult ignores its arguments.
 */
package com;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zaci;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterFeatureTask extends TaskApiCall<Void> {
    public final zaci registration;

    public RegisterFeatureTask(zaci registrationInfo, TaskCompletionSource<Void> completionSource) {
        super(3, completionSource);
        this.registration = registrationInfo;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiRequest<?> apiRequest) {
        return this.registration.zaa.zab();
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(ApiRequest<?> apiRequest) {
        return this.registration.zaa.getRequiredFeatures();
    }

    @Override
    public final void doExecute(ApiRequest<?> apiRequest) throws RemoteException {
        ((ServiceDelegate) this.registration.zaa).registerCall.callback.accept(apiRequest.client, this.taskCompletionSource);
        ListenerHolder.ListenerKey listenerKey = this.registration.zaa.getListenerKey();
        // A null listener key means the registration is not recorded in apiRequest.listeners.
        if (listenerKey != null) {
            apiRequest.listeners.put(listenerKey, this.registration);
        }
    }

    @Override
    public final void notifyResult(@NonNull ResultCallback2 resultCallback2, boolean z) {
    }
}
