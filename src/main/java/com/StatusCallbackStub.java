/*
 * Binder proxy for the status callback interface, passing the IBinder and the interface descriptor
 * string to the zaa base.
 */
package com;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class StatusCallbackStub extends zaa implements StatusCallback {
    public StatusCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.api.internal.IStatusCallback");
    }
}
