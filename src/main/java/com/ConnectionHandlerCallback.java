/*
 * Mechanics of the two timed messages for a ServiceConnectionManager: the ServiceBinding is looked
 * up by the zzn carried in msg.obj, inside the lock on the manager's connections map, so checking
 * a binding and removing it cannot interleave with other code that holds the same lock.
 */
package com;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.internal.zzn;

/**
 * Handler callback of a {@link ServiceConnectionManager}: message 0 drops a binding nobody uses
 * any more, message 1 ends a binding still connecting when its time is up.
 */
public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ServiceConnectionManager manager;

    public ConnectionHandlerCallback(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false for any other message number leaves it to the Handler's own handling.
        if (msg.what != 0 && msg.what != 1) {
            return false;
        }
        synchronized (manager.connections) {
            zzn config = (zzn) msg.obj;
            ServiceBinding binding = (ServiceBinding) manager.connections.get(config);
            // The binding is already gone from the map, so the message is consumed with nothing to
            // do.
            if (binding == null) {
                return true;
            }
            // A client may have joined again after the drop was posted, so only an empty client
            // set unbinds.
            if (msg.what == 0 && binding.connections.isEmpty()) {
                if (binding.bound) {
                    // The pending timeout for this config is cancelled so it cannot fire on the
                    // binding being dropped.
                    manager.handler.removeMessages(1, config);
                    manager.statusMonitor.unbindService(manager.context, binding);
                    binding.bound = false;
                    binding.state = 2;
                }
                manager.connections.remove(config);
            } else if (msg.what == 1 && binding.state == 3) {
                // The name falls back from the binding's own component to config.zzb(), then to
                // one made from zzd() and "unknown", so onServiceDisconnected never receives null.
                ComponentName name = binding.componentName;
                if (name == null) {
                    name = config.zzb();
                }
                if (name == null) {
                    name = new ComponentName(config.zzd(), "unknown");
                }
                binding.onServiceDisconnected(name);
            }
        }
        return true;
    }
}
