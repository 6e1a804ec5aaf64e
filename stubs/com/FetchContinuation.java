// Stand-in for the online (Firebase-like) remote config: after a fetch, go on with no result.
package com;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public enum FetchContinuation implements SuccessContinuation<Void, Void> {
    INSTANCE;

    @Override
    public Task<Void> then(Void result) {
        return Tasks.forResult(null);
    }
}
