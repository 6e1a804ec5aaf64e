// Stand-in for the online (Firebase-like) remote config: runs a task on the calling thread.
package com;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
