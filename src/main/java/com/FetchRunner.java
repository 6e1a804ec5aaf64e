package com;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/** State of one source fetch that a {@link DataFetchCallback} reports to. */
public class FetchRunner {
    public Helper helper;
    public DataFetcherGenerator.FetcherReadyCallback callback;
    public volatile ModelLoader.LoadData<?> loadData;
    public Object dataToCache;
    public DataCacheKey originalKey;

    public static class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }
}
