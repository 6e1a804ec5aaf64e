/*
 * Turns a builder's stored remote call into a TaskApiCall. The builder's features and auto-resolve
 * flag go to the superclass. doExecute passes the connected client and the task source to that
 * call, which is left to complete the task through the source.
 */
package com;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A TaskApiCall made by {@link ApiCall.Builder}: it runs call.remoteCall on the client. */
public final class RemoteTaskCall<A extends Api.AnyClient, ResultT> extends TaskApiCall<A, ResultT> {
    public final ApiCall.Builder call;

    public RemoteTaskCall(ApiCall.Builder call) {
        super(call.features, call.autoResolveMissingFeatures, 0);
        this.call = call;
    }

    @Override
    protected void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException {
        call.remoteCall.accept(client, source);
    }
}
