package com;

/** Hands every collected resource reference of an {@link ActiveResources} to its cleanup, until interrupted. */
public final class CleanReferenceQueueTask implements Runnable {
    public final ActiveResources activeResources;

    public CleanReferenceQueueTask(ActiveResources activeResources) {
        this.activeResources = activeResources;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                activeResources.cleanupReference((ActiveResources.ResourceWeakReference) activeResources.referenceQueue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
