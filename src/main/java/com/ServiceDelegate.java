/*
 * Adapts a listener registration to the Play services RegisterListenerMethod contract, with the
 * registration itself done by a RemoteCall supplied through RegisterCall. The superclass takes the
 * listener holder, required features and auto-resolve flag; registerListener hands the connected
 * client and the task source to that call.
 */
package com;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A RegisterListenerMethod whose registration is one RemoteCall, registerCall.callback. */
public final class ServiceDelegate<A extends Api.AnyClient, L> extends RegisterListenerMethod<A, L> {
    /** The register call of a listener registration. */
    public static final class RegisterCall<A> {
        public final RemoteCall<A, TaskCompletionSource<Void>> callback;

        public RegisterCall(RemoteCall<A, TaskCompletionSource<Void>> callback) {
            this.callback = callback;
        }
    }

    public final RegisterCall<A> registerCall;

    public ServiceDelegate(ListenerHolder<L> holder, Feature[] features, boolean autoResolve, RegisterCall<A> registerCall) {
        super(holder, features, autoResolve);
        this.registerCall = registerCall;
    }

    @Override
    protected void registerListener(A client, TaskCompletionSource<Void> source) throws RemoteException {
        // Nothing here completes source, so its outcome rests on what callback.accept does with
        // it; a RemoteException thrown by the call propagates to the caller.
        registerCall.callback.accept(client, source);
    }
}
