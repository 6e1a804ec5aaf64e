package com;

import android.media.MediaPlayer;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;

/** Stops and releases the exit page's theme player (run on the player thread). */
public class AdapterReleaser implements Runnable {
    public final ExitThemeAdapter adapter;

    public AdapterReleaser(ExitThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            adapter.mediaPlayer = null;
        }
    }
}
