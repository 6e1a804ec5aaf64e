/*
 * Runs a Google Play services API call whose outcome completes a TaskCompletionSource.
 * runRemoteCall passes the client and the completion source to the wrapped call; remote failures
 * become a Status-based exception, and runtime failures complete the task with that exception.
 * notifyResult registers the task with a result callback so it hears of completion, and the
 * feature queries are forwarded to the wrapped call.
 */
package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Objects;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Represents an API Call that will resolve a {@link CompletionSource}. */
public final class ResultApiCall<ResultT> extends ApiCall {
	public final TaskApiCall<Api.AnyClient, ResultT> executor;
	public final TaskCompletionSource<ResultT> completionSource;
	public final StatusExceptionMapper filter;

	/**
	 * The int is passed to the base class; a value of 2 cannot be combined with a call that
	 * auto-resolves missing features, and that pairing throws.
	 */
	public ResultApiCall(final int i, final TaskApiCall<Api.AnyClient, ResultT> requestBuilder, final TaskCompletionSource<ResultT> completionSource, final StatusExceptionMapper filter) {
		super(i);
		this.completionSource = completionSource;
		this.executor = requestBuilder;
		this.filter = filter;
		if (i == 2 && requestBuilder.shouldAutoResolveMissingFeatures()) {
			throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
		}
	}

	@Override
	public final void setFailureStatus(@NonNull final Status status) {
		TaskCompletionSource<ResultT> source = this.completionSource;
		// The filter must be an ApiExceptionMapper, or the cast throws.
		Objects.requireNonNull((ApiExceptionMapper) this.filter);
		// A status with a resolution becomes a ResolvableApiException so the caller can start the
		// resolution; trySetException leaves an already completed task unchanged.
		source.trySetException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
	}

	@Override
	public final void setFailureException(@NonNull final Exception exception) {
		this.completionSource.trySetException(exception);
	}

	@Override
	public final void runRemoteCall(ApiRequest<?> apiRequest) throws DeadObjectException {
		try {
			((RemoteTaskCall) this.executor).call.remoteCall.accept(apiRequest.client, this.completionSource);
		} catch (DeadObjectException remoteException) {
			// A dead binder is rethrown so the caller can handle the lost connection, not reported
			// as a failed task.
			throw remoteException;
		} catch (RemoteException remoteException) {
            // Any other RemoteException is converted to a Status and reported through
            // setFailureStatus.
            Status status = ApiCallCallback.statusFromRemoteException(remoteException);
            this.setFailureStatus(status);
        } catch (RuntimeException runtimeException) {
			this.completionSource.trySetException(runtimeException);
		}
	}

	@Override
	public final void notifyResult(@NonNull ResultCallback2 resultCallback, boolean autoResolve) {
		TaskCompletionSource<ResultT> source = this.completionSource;
		// The task is recorded with its autoResolve flag before the listener is added, so the
		// callback already knows it when completion arrives.
		resultCallback.tasks.put(source, autoResolve);
		source.getTask().addOnCompleteListener(new TaskCompleteListener(resultCallback, source));
	}

	@Override
	public final boolean shouldAutoResolveMissingFeatures(ApiRequest<?> apiRequest) {
		// The answer depends only on the wrapped call, whatever the request is.
		return this.executor.shouldAutoResolveMissingFeatures();
	}

	@Override
	@Nullable
	public final Feature[] getRequiredFeatures(ApiRequest<?> apiRequest) {
		return this.executor.zab();
	}
}
