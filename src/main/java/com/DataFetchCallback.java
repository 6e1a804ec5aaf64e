/*
 * Receives a fetcher's result for one LoadData and reports it to the owning FetchRunner's
 * callback. Both methods act only if the runner's current loadData is this same object, so results
 * from a load that was replaced or cleared are dropped.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

public class DataFetchCallback implements DataFetcher.DataCallback<Object> {
    public final FetchRunner runner;
    public final LoadData<?> loadData;

    public DataFetchCallback(FetchRunner runner, LoadData<?> loadData) {
        this.runner = runner;
        this.loadData = loadData;
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        LoadData<?> current = runner.loadData;
        // 只处理仍是当前请求的回调
        if (current != null && current == loadData) {
            DataFetcherGenerator.FetcherReadyCallback callback = runner.callback;
            DataCacheKey originalKey = runner.originalKey;
            DataFetcher fetcher = loadData.fetcher;
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public void onDataReady(@Nullable Object data) {
        LoadData<?> current = runner.loadData;
        if (current != null && current == loadData) {
            DiskCacheStrategy strategy = runner.helper.diskCacheStrategy;
            // Data from a source the disk strategy caches is stored on the runner, and the job is
            // rescheduled instead of being reported. Null data or an uncached source goes straight
            // to onDataFetcherReady with the source key and the original key.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                runner.dataToCache = data;
                runner.callback.reschedule();
            } else {
                DataFetcherGenerator.FetcherReadyCallback callback = runner.callback;
                Key sourceKey = loadData.sourceKey;
                DataFetcher fetcher = loadData.fetcher;
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), runner.originalKey);
            }
        }
    }
}
