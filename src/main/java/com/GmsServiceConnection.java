/*
 * Links Android's bound-service callbacks to a RemoteServiceClient, with connectionId telling
 * connections apart. On connect it stores a broker interface for the binder while holding the lock
 * returned by zzd, then calls zzl with 0. On disconnect it clears that interface under the same
 * lock and posts message 6 to the client's handler.
 */
package com;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class GmsServiceConnection implements ServiceConnection {
    public final RemoteServiceClient client;
    public final int connectionId;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        RemoteServiceClient baseGmsClient = this.client;
        // A null binder is sent to triggerLocalFallback with code 16, and the normal connect steps
        // are skipped.
        if (iBinder == null) {
            RemoteServiceClient.triggerLocalFallback(baseGmsClient, 16);
            return;
        }
        synchronized (RemoteServiceClient.zzd(baseGmsClient)) {
            RemoteServiceClient baseGmsClient2 = this.client;
            // If the binder is local to this process and already implements IGmsServiceBroker, it
            // is used directly. Otherwise a GmsServiceBrokerProxy wraps it for calls across
            // processes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            RemoteServiceClient.zzh(baseGmsClient2, queryLocalInterface != null && (queryLocalInterface instanceof IGmsServiceBroker) ? (IGmsServiceBroker) queryLocalInterface : new GmsServiceBrokerProxy(iBinder));
        }
        this.client.zzl(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (RemoteServiceClient.zzd(this.client)) {
            RemoteServiceClient.zzh(this.client, null);
        }
        Handler handler = this.client.zzb;
        // The message carries connectionId as arg1 and 1 as arg2, so the handler can tell which
        // connection dropped.
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }

    public GmsServiceConnection(RemoteServiceClient baseGmsClient, int connectionId) {
        this.client = baseGmsClient;
        this.connectionId = connectionId;
    }
}
