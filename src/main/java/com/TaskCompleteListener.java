/*
 * Runs when a tracked task finishes, whether it succeeded, failed or was cancelled, and removes
 * the task's completion source from the tracker's tasks, so the tracker stops holding finished
 * work.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Drops a finished task's source from its tracker. */
public final class TaskCompleteListener implements OnCompleteListener {
    public final ResultCallback2 tracker;
    public final TaskCompletionSource source;

    public TaskCompleteListener(ResultCallback2 tracker, TaskCompletionSource source) {
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        tracker.tasks.remove(source);
    }
}
