/*
 * Callback that receives either a failure Status or a non-null result of type R.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface ResultCallback3<R> {
	void setFailedResult(@NonNull Status status);
	void setResult(@NonNull R result);
}
