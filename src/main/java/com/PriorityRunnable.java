/*
 * Runs the wrapped task after setting the current thread's priority to 0, Android's default.
 */
package com;

public final class PriorityRunnable implements Runnable {
	public final Runnable task;

	public PriorityRunnable(final Runnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(0);
		task.run();
	}
}
