package com;

import android.content.Intent;

public final class StartActivityAction extends PendingAction {

    public final Intent intent;

    public final ActivityHost host;

    /**
     * A null intent makes this a no-op. Request code 2 identifies the result in the host.
     */
    @Override
    public final void execute() {
        if (this.intent != null) {
            this.host.startActivityForResult(this.intent, 2);
        }
    }

    public StartActivityAction(Intent intent, ActivityHost host) {
        this.intent = intent;
        this.host = host;
    }
}
