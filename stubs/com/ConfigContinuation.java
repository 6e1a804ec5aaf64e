// Stand-in for the online (Firebase-like) remote config: after a fetch, activate its values.
package com;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class ConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final RemoteConfigManager manager;

    public ConfigContinuation(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public Task<Boolean> then(Void result) {
        return manager.activate();
    }
}
