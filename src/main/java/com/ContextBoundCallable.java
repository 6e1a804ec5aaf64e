/*
 * Loads a Lottie composition synchronously from a raw resource each time call() runs, and returns
 * it as a plain Object. The resource id and the string are passed through unchanged.
 */
package com;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextBoundCallable implements Callable {
	public final WeakReference contextRef;
	public final Context context;
	public final int resourceId;
	public final String text;

	public ContextBoundCallable(final WeakReference contextRef, final Context context,
	                            final int resourceId, final String text) {
		this.contextRef = contextRef;
		this.context = context;
		this.resourceId = resourceId;
		this.text = text;
	}

	@Override
	public final Object call() {
    	final WeakReference contextRef = this.contextRef;
    	final Context context = this.context;
		final int resourceId = this.resourceId;
		final String text = this.text;

		// The weakly held context is used if it is still alive; if it was cleared, the strongly
		// held context takes its place, so null is passed only when both are null.
		Context callContext = (Context) contextRef.get();

		if (callContext == null) {
			callContext = context;
		}

  		return LottieCompositionFactory.fromRawResSync(callContext, resourceId, text);
    }
}
