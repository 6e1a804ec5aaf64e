/*
 * Declares how a generator reports back to its owner: ask to be rescheduled, hand over fetched
 * data with its source key and data source, or report a failed fetch for the key tried.
 */
package com;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Produces data fetchers for a load. */
public interface DataFetcherGenerator {
    interface FetcherReadyCallback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
