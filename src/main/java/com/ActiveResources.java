/*
 * Tracks engine resources that are in use through weak references keyed by their Key. A dropped
 * resource can then still be handed back. activate stores a ResourceWeakReference registered on
 * the shared queue and evicts any earlier one for the same key. cleanupReference removes the key's
 * entry and, when the reference kept the inner resource, wraps it in a new EngineResource for the
 * listener. The map is guarded by this instance's monitor, while the listener is called outside
 * it.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// 用弱引用跟踪正在使用的资源，被回收后交还给监听器.
public final class ActiveResources {

    /**
     * Must be set before cleanupReference reaches a reference that kept its resource, since it is
     * used there with no null check.
     */
    public EngineResource.ResourceListener listener;

    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeResources;

    public final ReferenceQueue<EngineResource<?>> referenceQueue;

    public final boolean isCacheEnabled;

    public final Executor executor;

    /**
     * Creates one background-priority thread named glide-active-resources and submits
     * CleanReferenceQueueTask for this instance only after every field has been assigned.
     */
    public ActiveResources(boolean cacheEnabled) {
        // 单线程执行器，以后台优先级运行。
        ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override public Thread newThread(@NonNull final Runnable r) {
                return new Thread(new Runnable() {
                    @Override public void run() {
                        // 设为后台线程优先级。
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        r.run();
                    }
                }, "glide-active-resources");
            }
        });
        this.activeResources = new HashMap<>();
        this.referenceQueue = new ReferenceQueue<>();
        this.isCacheEnabled = cacheEnabled;
        this.executor = service;

        this.executor.execute(new CleanReferenceQueueTask(this));
    }

    public synchronized void activate(Key key, EngineResource<?> engineResource) {
        ResourceWeakReference toPut =
            new ResourceWeakReference(key, engineResource, referenceQueue, isCacheEnabled);
        // A second activate for the same key replaces the entry, and the old reference loses both
        // its kept resource and its referent. If it still reaches cleanupReference, nothing is
        // passed to the listener.
        ResourceWeakReference removed = activeResources.put(key, toPut);
        if (removed != null) {
            removed.resource = null;
            removed.clear();
        }
    }

    @SuppressWarnings("all")
    public void cleanupReference(@NonNull ResourceWeakReference weakReference) {
        Resource<?> resource;
        synchronized (this) {
            // The entry is removed even for non-cacheable references; only a reference that still
            // holds a kept resource goes on to the listener.
            activeResources.remove(weakReference.key);
            if (!weakReference.isCacheable || weakReference.resource == null) {
                return;
            }
            resource = weakReference.resource;
        }
        // Built and reported after the synchronized block ends, so the listener runs without this
        // object's monitor held.
        EngineResource<?> newResult = new EngineResource<>(resource, true, false, weakReference.key, listener);
        listener.onResourceReleased(weakReference.key, newResult);
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        @Nullable
        public Resource<?> resource;
        public final boolean isCacheable;

        /**
         * Holds a strong link to the referent's inner resource only when the referent is
         * memory-cacheable and retention is allowed. For example, with cacheEnabled false,
         * resource stays null and cleanup only drops the map entry.
         */
        public ResourceWeakReference(@NonNull Key key, @NonNull EngineResource<?> referent, @NonNull ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            Objects.requireNonNull(key, "Argument must not be null");
            this.key = key;
            Resource<?> targetResource;
            if (referent.isMemoryCacheable && isActiveResourceRetentionAllowed) {
                targetResource = referent.resource;
                Objects.requireNonNull(targetResource, "Argument must not be null");
            } else {
                targetResource = null;
            }
            resource = targetResource;
            isCacheable = referent.isMemoryCacheable;
        }
    }
}
