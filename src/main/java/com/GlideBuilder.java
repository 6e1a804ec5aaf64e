/*
 * Mutable holder of image-loading configuration. Engine, pools, caches, executors, monitor factory
 * and listeners are public fields left null until something assigns them. It also holds a
 * per-class transition map, experiment settings, a log level and a factory for default request
 * options.
 */
package com;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

/**
 * 图片加载框架的配置构建器
 */
public final class GlideBuilder {
    public Engine engine;
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public MemoryCache memoryCache;
    public GlideExecutor sourceExecutor;
    public GlideExecutor diskCacheExecutor;
    public DiskCache.Factory diskCacheFactory;
    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorFactory connectivityMonitorFactory;

    @Nullable
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;

    public GlideExecutor animationExecutor;

    /**
     * Stays null unless a list is assigned; nothing here creates one.
     */
    @Nullable
    public List<RequestListener<Object>> defaultRequestListeners;

    /**
     * Keyed by class, so a later put for the same class replaces the earlier TransitionOptions.
     */
    public final Map<Class<?>, TransitionOptions<?, ?>> transcoders = new ArrayMap<>();

    /**
     * Created with the builder and final, so experiment settings are changed on this one instance
     * rather than replaced.
     */
    public final GlideExperiments.Builder glideExperiments = new GlideExperiments.Builder();

    /**
     * 日志级别
     */
    public int logLevel = 4;

    /**
     * Returns a new RequestOptions on each build call, so callers never share one options object
     * through this default.
     */
    public Glide.RequestOptionsFactory defaultRequestOptionsFactory = new Glide.RequestOptionsFactory() { public RequestOptions build() { return new RequestOptions(); } };

    public static final class LogHolder { }

    public static final class ResourcesHolder { }

    public static final class EngineHolder { }

    public static final class ComponentsHolder { }
}
