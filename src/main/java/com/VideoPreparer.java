/*
 * Restarts the adapter's muted, looping video on the given Surface. Any MediaPlayer already held
 * in the adapter's shared mediaPlayer field is stopped and released first; a new player is then
 * stored there, configured, prepared synchronously and started.
 */
package com;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;

public class VideoPreparer implements Runnable {
    public final ExitThemeAdapter adapter;
    public final String videoPath;
    public final Surface surface;

    public VideoPreparer(ExitThemeAdapter adapter, String videoPath, Surface surface) {
        this.adapter = adapter;
        this.videoPath = videoPath;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Stop and release are tried separately, so a failing stop (e.g. on a player that never
        // started) still lets release run, and the field is cleared either way.
        if (adapter.mediaPlayer != null) {
            try {
                adapter.mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            try {
                adapter.mediaPlayer.release();
            } catch (Exception ignored) {
            }
            adapter.mediaPlayer = null;
        }

        adapter.mediaPlayer = new MediaPlayer();
        try {
            adapter.mediaPlayer.setDataSource(videoPath);
            adapter.mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            adapter.mediaPlayer.setSurface(surface);
            adapter.mediaPlayer.setLooping(true);
            adapter.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            adapter.mediaPlayer.setVolume(0, 0);
            // prepare() is synchronous, so this call blocks whichever thread runs the runnable
            // until the source is ready.
            adapter.mediaPlayer.prepare();
            adapter.mediaPlayer.start();

        } catch (Exception e) {
            // A setup failure is only printed; the half-configured player stays in
            // adapter.mediaPlayer and is released the next time this runs.
            e.printStackTrace();
        }
    }
}
