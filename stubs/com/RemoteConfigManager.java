// Stand-in for the online (Firebase-like) remote config: no server is reached, so every fetch
// completes unsuccessfully and getString returns "".
package com;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class RemoteConfigManager {
    static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public final FetchHandler fetchHandler = new FetchHandler();
    public final Executor executor = ImmediateExecutor.INSTANCE;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetchHandler.fetch(minimumFetchIntervalInSeconds);
    }

    /** Makes the last fetched values the active ones; there are none. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }
}
