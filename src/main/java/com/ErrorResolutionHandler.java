/*
 * Checks Google Play services on demand from a Looper thread. On message code 1 it asks
 * GoogleApiAvailability for the current status and posts the system error notification only when
 * the user can resolve that status. Any other message code is ignored.
 */
package com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.common.GoogleApiAvailability;

@SuppressLint("HandlerLeak")
public final class ErrorResolutionHandler extends zaq {

    public final GoogleApiAvailability apiAvailability;
    public final Context appContext;

    public ErrorResolutionHandler(GoogleApiAvailability apiAvailability, Context context) {

        // Binds to the calling thread's Looper and falls back to the main Looper when the thread
        // has none, so construction works from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.apiAvailability = apiAvailability;
        // Keeps the application context instead of the passed one, so the handler never holds an
        // Activity alive.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        int checkGooglePlayServicesAvailable = apiAvailability.isGooglePlayServicesAvailable(this.appContext);
        if (apiAvailability.isUserResolvableError(checkGooglePlayServicesAvailable)) {
            this.apiAvailability.showErrorNotification(this.appContext, checkGooglePlayServicesAvailable);
        }
    }
}
