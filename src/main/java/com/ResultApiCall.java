package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * Represents an API Call that will resolve a {@link CompletionSource}. */
public final class ResultApiCall<ResultT> extends ApiCall {
	public final TaskCall<ApiKey.AnyClient, ResultT> executor;
	public final CompletionSource<ResultT> completionSource;
	public final ExceptionMapper filter;

	public ResultApiCall(final int i, final TaskCall<ApiKey.AnyClient, ResultT> requestBuilder, final CompletionSource<ResultT> completionSource, final ExceptionMapper filter) {
		super(i);
		this.completionSource = completionSource;
		this.executor = requestBuilder;
		this.filter = filter;
		// Kind 2 may not be combined with auto-resolving missing features. This is rejected at
		// construction, so run never sees that pair.
		if (i == 2 && requestBuilder.autoResolveMissingFeatures) {
			throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
		}
	}

	@Override
	public final void reportStatus(@NonNull final Status status) {
		CompletionSource<ResultT> source = this.completionSource;
		// filter must be a DefaultExceptionMapper. Any other type fails the cast here, before the
		// task is completed.
		Objects.requireNonNull((DefaultExceptionMapper) this.filter);
		// A status that carries a resolution becomes ResolvableStatusException, so callers can
		// tell it apart from a plain failure.
		source.trySetException(status.hasResolution() ? new ResolvableStatusException(status) : new StatusException(status));
	}

	@Override
	public final void reportException(@NonNull final Exception exception) {
		this.completionSource.trySetException(exception);
	}

	@Override
	public final void run(ApiRequest<?> apiRequest) throws DeadObjectException {
		// An executor that is not a RemoteTaskCall throws ClassCastException, which the
		// RuntimeException branch puts on the task.
		try {
			((RemoteTaskCall) this.executor).call.consumer.accept(apiRequest.client, this.completionSource);
		} catch (DeadObjectException remoteException) {
			throw remoteException;
		} catch (RemoteException remoteException) {
            Status status = ApiCallCallback.statusFromRemoteException(remoteException);
            this.reportStatus(status);
        } catch (RuntimeException runtimeException) {
			this.completionSource.trySetException(runtimeException);
		}
	}

	@Override
	public final void attachTracker(@NonNull ResultCallback2 resultCallback, boolean autoResolve) {
		CompletionSource<ResultT> source = this.completionSource;
		// The map entry is added before the listener, so it exists when completion is reported.
		resultCallback.tasks.put(source, autoResolve);
		source.task.addOnCompleteListener(new TaskCompleteListener(resultCallback, source));
	}

	@Override
	public final boolean shouldAutoResolveMissingFeatures(ApiRequest<?> apiRequest) {
		return this.executor.autoResolveMissingFeatures;
	}

	@Override
	@Nullable
	public final Feature[] getRequiredFeatures(ApiRequest<?> apiRequest) {
		return this.executor.features;
	}
}
