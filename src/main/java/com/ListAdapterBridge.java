/*
 * Declares attaching to a lifecycle delegate host and reporting an item count.
 */
package com;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface ListAdapterBridge {
    void attach(LifecycleDelegate host);

    int getItemCount();
}
