package com;

import android.os.Handler;

/** The measurement client a {@link PendingSyncRunnable} runs for: zzay() checks it is set up, zzaB() is its main-thread handler. */
public interface ApiClient {
    void zzay();

    Handler zzaB();
}
