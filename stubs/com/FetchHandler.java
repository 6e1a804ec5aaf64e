// Stand-in for the online (Firebase-like) remote config: fetching always fails (no server).
package com;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 12 * 60 * 60;
    public final Metadata metadata = new Metadata();

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new Exception("Remote config is not reachable."));
    }

    /** The fetch settings, kept in their own preferences file. */
    public static class Metadata {
        public final SharedPreferences prefs = SdkApplication.appContext.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE);
    }
}
