/*
 * Tracks one binding to a Play services component and passes its connection events to every
 * ServiceConnection in connections. bindService marks the state as binding, binds through the
 * manager's ConnectionTracker and, on success, schedules a delayed handler message.
 * onServiceConnected and onServiceDisconnected cancel that message, store the binder and component
 * name, forward the event and set the final state, all while holding the manager's connections
 * lock.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzs;

public final class ServiceBinding implements ServiceConnection, zzs {
    // 1 = connected, 2 = disconnected, 3 = binding in progress
    public int state;
    @Nullable
    public IBinder binder;
    public final zzn serviceConnectionCallback;
    /**
     * Values are iterated as ServiceConnection objects in both connection callbacks.
     */
    public final Map connections;
    public ComponentName componentName;
    public final ServiceConnectionManager connectionManager;
    public boolean bound;

    public ServiceBinding(ServiceConnectionManager connectionManager, zzn callback) {
        this.connectionManager = connectionManager;
        serviceConnectionCallback = callback;
        connections = new HashMap();
        state = 2;
    }

    public final void bindService(String serviceAction, @Nullable Executor configurableExecutor) {
        state = 3;
        // From API level S the VM policy is widened to permit unsafe intent launch only around the
        // bind call; the finally block restores the earlier policy even if binding throws.
        boolean allowUnsafeImplicitIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        StrictMode.VmPolicy originalPolicy = StrictMode.getVmPolicy();
        if (allowUnsafeImplicitIntent) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(originalPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionTracker tracker = this.connectionManager.statusMonitor;
            Context context = this.connectionManager.context;
            bound = tracker.bindInternal(context, serviceAction, serviceConnectionCallback.zzc(context), this, serviceConnectionCallback.zza(), true, configurableExecutor);
            if (bound) {
                // Message 1 carries the callback as its object; both connection callbacks remove
                // it, so it reaches the handler only when neither arrives within maxDelayMs.
                Message msg = connectionManager.handler.obtainMessage(1, serviceConnectionCallback);
                connectionManager.handler.sendMessageDelayed(msg, connectionManager.maxDelayMs);
            } else {
                // A failed bind returns to the disconnected state, and any
                // IllegalArgumentException from the unbind call is swallowed.
                state = 2;
                try {
                    tracker.unbindService(context, this);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(originalPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Updates run under the manager's connections lock, so code synchronizing on it sees the
        // binder, componentName and state change together.
        synchronized (this.connectionManager.connections) {
            this.connectionManager.handler.removeMessages(1, this.serviceConnectionCallback);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection serviceConn : (Collection<ServiceConnection>) connections.values()) {
                serviceConn.onServiceConnected(name, service);
            }
            // The state turns to connected only after every registered connection has been
            // notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.connectionManager.connections) {
            this.connectionManager.handler.removeMessages(1, this.serviceConnectionCallback);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConn : (Collection<ServiceConnection>) connections.values()) {
                serviceConn.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
