package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Runs a remote call and completes taskCompletionSource with an exception on every failure path.
 */
public abstract class TaskApiCall<T> extends BaseApiCall {
    public final CompletionSource<T> taskCompletionSource;

    public TaskApiCall(int featureId, CompletionSource<T> cs) {
        super(featureId);
        taskCompletionSource = cs;
    }

    @Override
    public final void onFailedStatus(@NonNull Status status) {
        taskCompletionSource.setException(new ApiStatusException(status));
    }

    @Override
    public final void onExceptionError(@NonNull Exception e) {
        taskCompletionSource.setException(e);
    }

    @Override
    public final void execute(ApiRequest<?> request) throws DeadObjectException {
        try {
            doExecute(request);
        } catch (DeadObjectException e) {
            Status status = ApiCallCallback.statusFromRemoteException(e);
            taskCompletionSource.setException(new ApiStatusException(status));
            throw e;
        } catch (RemoteException e) {
            Status status = ApiCallCallback.statusFromRemoteException(e);
            taskCompletionSource.setException(new ApiStatusException(status));
        } catch (RuntimeException e1) {
            taskCompletionSource.setException(e1);
        }
    }

    public abstract void doExecute(ApiRequest<?> request) throws RemoteException;
}
