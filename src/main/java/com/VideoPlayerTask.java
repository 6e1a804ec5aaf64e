/*
 * Replaces the MediaPlayer kept in CallThemeAdapter.mediaPlayer with a new one that plays the
 * given path on the supplied Surface, muted and looping.
 */
package com;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;

public class VideoPlayerTask implements Runnable {
    public final CallThemeAdapter adapter;
    public final String path;
    public final Surface surface;

    public VideoPlayerTask(CallThemeAdapter adapter, String path, Surface surface) {
        this.adapter = adapter;
        this.path = path;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Ensure previous media player instance is stopped and released
        if (adapter.mediaPlayer != null) {
            try {
                adapter.mediaPlayer.stop();
            } catch (Exception ignored) {
            } finally {
                adapter.mediaPlayer.release();
                adapter.mediaPlayer = null;
            }
        }

        // Initialize new MediaPlayer instance
        adapter.mediaPlayer = new MediaPlayer();
        try {
            adapter.mediaPlayer.setDataSource(path);
            adapter.mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            adapter.mediaPlayer.setSurface(surface);
            adapter.mediaPlayer.setLooping(true);
            adapter.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Volume 0 on both channels keeps playback silent; prepare() runs synchronously on the
            // calling thread before start().
            adapter.mediaPlayer.setVolume(0, 0);
            adapter.mediaPlayer.prepare();
            adapter.mediaPlayer.start();
        } catch (Exception ignored) {}
    }
}
