/*
 * Plain holder for a service binding's context, DeviceIdInterface, listener and connection, plus a
 * callback type that returns a result together with its sender.
 */
package com;

import android.content.Context;
import android.content.ServiceConnection;

public class ServiceHelper {

    public Context context = null;
    public DeviceIdInterface helper;
    public Callback2 listener = null;
    public ServiceConnection serviceConnection;

    public interface Callback2<T> {
        void onResult(T data, ServiceHelper senderHelper);
    }

}
