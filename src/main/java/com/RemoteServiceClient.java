package com;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The client side of a Play services connection: its state, the service broker it was given, the
 * callbacks waiting to be delivered, and the handler that delivers them. A message whose arg1 is
 * not the current connection id is stale: its callback is completed and dropped.
 */
public abstract class RemoteServiceClient {
    /** Told how a connection attempt ended. */
    public interface ResultCallbacks {
        void onResult(ConnectionResult result);
    }

    public final Object stateLock = new Object();
    public final Object brokerLock = new Object();
    public final ArrayList<RegistrationHolder> registrations = new ArrayList<>();
    public final AtomicInteger connectionId = new AtomicInteger(0);
    public final Handler zzb;
    public ResultCallbacks resultCallbacks;
    @Nullable
    public IGmsServiceBroker broker;
    @Nullable
    public IInterface service;
    public int state = 1;
    public boolean localFallback;

    public RemoteServiceClient(Looper looper) {
        zzb = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                deliver(msg);
            }
        };
    }

    public abstract void onConnectionFailed(ConnectionResult result);

    public boolean enableLocalFallback() {
        return false;
    }

    /** The action of a service inside this app to fall back to; none unless a subclass names one. */
    @Nullable
    public String getLocalStartServiceAction() {
        return null;
    }

    final void deliver(Message msg) {
        RegistrationHolder holder = msg.obj instanceof RegistrationHolder ? (RegistrationHolder) msg.obj : null;
        if (msg.arg1 != connectionId.get()) {
            if (holder != null) {
                holder.onComplete();
                holder.unregister();
            }
        } else if (msg.what == 4 || msg.what == 5) {
            ConnectionResult result = new ConnectionResult(msg.arg2);
            resultCallbacks.onResult(result);
            onConnectionFailed(result);
        } else if (msg.what == 6) {
            updateState(this, 1, null);
        } else if (holder != null) {
            Object value;
            synchronized (holder) {
                value = holder.value;
            }
            if (value != null) {
                holder.onResult(value);
            }
            synchronized (holder) {
                holder.delivered = true;
            }
            holder.unregister();
        }
    }

    public final void zzl(int status, @Nullable Bundle unused, int id) {
        zzb.sendMessage(zzb.obtainMessage(7, id, -1, new FallbackConnectionCallbacks(this, status)));
    }

    public static void updateState(RemoteServiceClient client, int state, @Nullable IInterface service) {
        synchronized (client.stateLock) {
            client.state = state;
            client.service = service;
        }
    }

    public static boolean isLocalFallbackAvailable(RemoteServiceClient client) {
        return !client.localFallback && client.getLocalStartServiceAction() != null;
    }

    /** Reports a failed binding: as a local fallback (5) when one is available, else as a failure (4). */
    public static void triggerLocalFallback(RemoteServiceClient client, int code) {
        int what = 4;
        if (isLocalFallbackAvailable(client)) {
            client.localFallback = true;
            what = 5;
        }
        client.zzb.sendMessage(client.zzb.obtainMessage(what, client.connectionId.get(), code));
    }

    public static ArrayList<RegistrationHolder> getRegistrations(RemoteServiceClient client) {
        return client.registrations;
    }

    public static Object zzd(RemoteServiceClient client) {
        return client.brokerLock;
    }

    public static void zzh(RemoteServiceClient client, @Nullable IGmsServiceBroker broker) {
        client.broker = broker;
    }
}
