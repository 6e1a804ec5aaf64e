package com;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client used to download theme videos.
 */
public class DownloadClient {
    public static volatile DownloadClient instance;
    public OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    /** Download progress as the screen shows it; called on the download thread. */
    public interface Listener {
        void hideProgress();

        void updateThemeList();

        void updateProgress(int percent);
    }
}
