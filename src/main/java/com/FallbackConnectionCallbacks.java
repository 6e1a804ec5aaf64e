/*
 * Handles a connection result for a RemoteServiceClient. If the client enables local fallback and
 * one is available, it switches to that. Otherwise it reports the result to resultCallbacks and
 * then to onConnectionFailed. canResolve reports success and returns true.
 */
package com;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class FallbackConnectionCallbacks extends ConnectionHandler {
	   public final RemoteServiceClient client;

	    @BinderThread
	    public FallbackConnectionCallbacks(RemoteServiceClient client, int clientId) {
	    	super(client, clientId, null);
	        this.client=client;
	    }

	    @Override
	    public final void onConnectionResult(ConnectionResult result) {
	        if (client.enableLocalFallback() && RemoteServiceClient.isLocalFallbackAvailable(client)) {
	        	RemoteServiceClient.triggerLocalFallback(client, 16);
	        } else {
	            client.resultCallbacks.onResult(result);
	            client.onConnectionFailed(result);
	        }
	    }

	    @Override
	    public final boolean canResolve() {
	        client.resultCallbacks.onResult(ConnectionResult.RESULT_SUCCESS);
	        return true;
	    }

	
}
