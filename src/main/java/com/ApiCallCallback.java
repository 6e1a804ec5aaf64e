/*
 * Abstract base for a remote API call's callback, holding an integer error code fixed at
 * construction. Subclasses supply how a failure status or exception is recorded, how the call runs
 * against an ApiRequest (which may throw DeadObjectException) and how the outcome reaches a
 * ResultCallback2.
 */
package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallCallback {
    public final int errorCode;

    public ApiCallCallback(int errorCode) {
        this.errorCode = errorCode;
    }

    public abstract void setFailureStatus(@NonNull Status status);

    public abstract void setFailureException(@NonNull Exception exception);

    public abstract void runRemoteCall(ApiRequest<?> apiRequest) throws DeadObjectException;

    public abstract void notifyResult(@NonNull ResultCallback2 resultHandler, boolean success);

    /**
     * Builds a Status with code 19 and a message of the exception's simple class name and
     * localized message, e.g. a RemoteException with message "x" gives "RemoteException: x".
     */
    public static Status statusFromRemoteException(RemoteException exception) {
        return new Status(19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
