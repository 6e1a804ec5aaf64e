/*
 * Stops and frees the theme preview adapter's media player, then clears the adapter's reference to
 * it.
 */
package com;

import android.media.MediaPlayer;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;

public class MediaReleaseTask implements Runnable {
    public final HomeThemePreviewAdapter adapter;

    public MediaReleaseTask(HomeThemePreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = this.adapter.mediaPlayer;
        // The null check makes a second run harmless once the player is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.adapter.mediaPlayer.release();
            // Clearing the field stops later code from touching a released player.
            this.adapter.mediaPlayer = null;
        }
    }
}
