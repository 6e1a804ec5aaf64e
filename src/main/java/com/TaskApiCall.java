/*
 * Runs a remote API call and reports failures through a TaskCompletionSource, while subclasses do
 * the actual work in doExecute. A failure Status is wrapped in an ApiException, and other
 * exceptions are set on the task as they are.
 */
package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends ApiCall {
    public final TaskCompletionSource<T> taskCompletionSource;

    public TaskApiCall(int featureId, TaskCompletionSource<T> cs) {
        super(featureId);
        taskCompletionSource = cs;
    }

    @Override
    public final void setFailureStatus(@NonNull Status status) {
        taskCompletionSource.setException(new ApiException(status));
    }

    @Override
    public final void setFailureException(@NonNull Exception e) {
        taskCompletionSource.setException(e);
    }

    @Override
    public final void runRemoteCall(ApiRequest<?> request) throws DeadObjectException {
        try {
            doExecute(request);
        } catch (DeadObjectException e) {
            Status status = ApiCallCallback.statusFromRemoteException(e);
            taskCompletionSource.setException(new ApiException(status));
            throw e;
        } catch (RemoteException e) {
            Status status = ApiCallCallback.statusFromRemoteException(e);
            taskCompletionSource.setException(new ApiException(status));
        } catch (RuntimeException e1) {
            taskCompletionSource.setException(e1);
        }
    }

    public abstract void doExecute(ApiRequest<?> request) throws RemoteException;
}
