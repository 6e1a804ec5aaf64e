/*
 * Runnable that replaces the dialer activity's player with a new MediaPlayer, which loops the
 * video at videoPath on the given surface, muted and cropped to fill the surface. The new player
 * is stored on the activity before setup begins, so the activity keeps a reference to it even if
 * setup fails.
 */
package com;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

public class VideoPlaybackTask implements Runnable {
    public final DialerActivity activity;
    public final String videoPath;
    public final Surface surface;

    public VideoPlaybackTask(DialerActivity activity, String videoPath, Surface surface) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.surface = surface;
    }

    @Override
    public void run() {
        DialerActivity dialerActivity = this.activity;
        // The previous player is released through the activity before its field is overwritten.
        dialerActivity.releaseRingtone();
        dialerActivity.ringtonePlayer = new MediaPlayer();

        try {
            dialerActivity.ringtonePlayer.setDataSource(this.videoPath);
            // Setup follows the order MediaPlayer requires: data source, options and surface, then
            // prepare, then start.
            dialerActivity.ringtonePlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            dialerActivity.ringtonePlayer.setSurface(surface);
            dialerActivity.ringtonePlayer.setLooping(true);
            dialerActivity.ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Both channels at zero make playback silent while the video still shows.
            dialerActivity.ringtonePlayer.setVolume(0f, 0f);
            // prepare() is synchronous and blocks whichever thread runs this task until the file
            // is ready.
            dialerActivity.ringtonePlayer.prepare();
            dialerActivity.ringtonePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
