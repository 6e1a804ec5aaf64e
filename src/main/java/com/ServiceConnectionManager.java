/*
 * Keeps one ServiceBinding per zzn config and lets many ServiceConnections share it. The map is
 * read and changed only while synchronized on itself. bindService either creates and starts a
 * binding for a new config, or adds the connection to the existing binding and acts on that
 * binding's state.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.common.zzi;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzn;

public final class ServiceConnectionManager extends ServiceManager {
  public final Context context;
  public final ConnectionTracker statusMonitor;
  public final long retryDelayMs;
  public final long maxDelayMs;
  @GuardedBy("connectionStatus") public final HashMap connections = new HashMap();

  public volatile Handler handler;
  public final ConnectionHandlerCallback handlerCallback = new ConnectionHandlerCallback(this);

  public ServiceConnectionManager(Context context, Looper looper) {
    // Holds the application context rather than the caller's.
    this.context = context.getApplicationContext();
    // Messages for this handler are processed by handlerCallback on the given looper.
    this.handler = new zzi(looper, this.handlerCallback);
    this.statusMonitor = ConnectionTracker.getInstance();
    this.retryDelayMs = 5000L;  // 5 seconds
    this.maxDelayMs = 300000L;  // 5 minutes
  }

  @Override
  public final boolean bindService(zzn config, ServiceConnection connection,
                                   String tag, @Nullable Executor executor) {
    Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
    boolean bounded;
    synchronized (this.connections) {
      ServiceBinding binding = (ServiceBinding) this.connections.get(config);
      if (binding == null) {
        binding = new ServiceBinding(this, config);
        binding.connections.put(connection, connection);
        binding.bindService(tag, executor);
        this.connections.put(config, binding);
      } else {
        // Drops any queued message with what 0 whose object is this config before the new
        // connection is added.
        this.handler.removeMessages(0, config);
        // The same connection object bound twice to one config is rejected.
        if (binding.connections.containsKey(connection)) {
          throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config.toString());
        }
        binding.connections.put(connection, connection);
        // State 1 hands the stored component and binder to the new connection at once. State 2
        // starts binding again. Any other state only registers the connection.
        switch (binding.state) {
          case 1:
            ComponentName componentName = binding.componentName;
            IBinder iBinder = binding.binder;
            ((GmsServiceConnection) connection).onServiceConnected(componentName, iBinder);
            break;
          case 2:
            binding.bindService(tag, executor);
            break;
        }
      }
      // Read inside the lock, so it matches the binding just updated.
      bounded = binding.bound;
    }
    return bounded;
  }
}
