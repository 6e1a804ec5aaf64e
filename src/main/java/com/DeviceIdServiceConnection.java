/*
 * Connects a device-id service to a ServiceHelper. On connect the binder is turned into a
 * DeviceIdInterface, stored in the helper and reported to the helper's listener; on disconnect the
 * stored interface is cleared to null.
 */
package com;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

public class DeviceIdServiceConnection implements ServiceConnection {

    public final ServiceHelper deviceIdManager;

    public DeviceIdServiceConnection(ServiceHelper deviceIdManager) {
        this.deviceIdManager = deviceIdManager;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdInterface deviceIdInterface;
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // A binder in the same process returns its own interface object, and a remote one is
            // wrapped in the generated proxy, which forwards calls across processes.
            IInterface localInterface = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdInterface = localInterface instanceof DeviceIdInterface
                    ? (DeviceIdInterface) localInterface
                    : new DeviceIdInterface.Stub.Proxy(service);
        }
        deviceIdManager.helper = deviceIdInterface;
        // The listener is optional and is called only after helper is set, so it can use the
        // interface at once.
        ServiceHelper.Callback2 listener = deviceIdManager.listener;
        if (listener != null) {
            listener.onResult("Deviceid Service Connected", deviceIdManager);
        }
        Objects.requireNonNull(deviceIdManager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        deviceIdManager.helper = null;
    }
}
