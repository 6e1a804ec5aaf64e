/*
 * Launches a stored intent for a result through a LifecycleFragment when zaa is invoked, using
 * request code 2.
 */
package com;

import android.content.Intent;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

public final class StartActivityAction extends zag {

    public final Intent intent;

    public final LifecycleFragment host;

    @Override
    public final void zaa() {
        // A null intent makes zaa do nothing.
        if (this.intent != null) {
            this.host.startActivityForResult(this.intent, 2);
        }
    }

    public StartActivityAction(Intent intent, LifecycleFragment host) {
        this.intent = intent;
        this.host = host;
    }
}
