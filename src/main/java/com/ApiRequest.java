package com;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zaci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * One API client and the calls waiting for it: listeners holds the registered listeners by key,
 * queue the calls not run yet.
 */
public final class ApiRequest<O extends Api.ApiOptions> {
    public final Api.Client client;
    public final Map<ListenerHolder.ListenerKey<?>, zaci> listeners = new HashMap<>();
    public final Queue<ApiCallCallback> queue = new LinkedList<>();

    public ApiRequest(Api.Client client) {
        this.client = client;
    }

    /** Runs the queued calls in order while the client stays connected; a dead connection stops the run. */
    public void execute() {
        for (ApiCallCallback call : new ArrayList<>(queue)) {
            if (!client.isConnected()) {
                return;
            }
            try {
                call.runRemoteCall(this);
            } catch (DeadObjectException e) {
                client.disconnect("DeadObjectException thrown while running ApiCallRunner.");
                return;
            }
            queue.remove(call);
        }
    }
}
