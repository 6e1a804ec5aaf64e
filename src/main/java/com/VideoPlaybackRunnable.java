/*
 * Replaces the activity's ringtone player with a new MediaPlayer that loops the given video on the
 * surface, muted and scaled to fill with cropping. Any failure during setup or start is printed,
 * and the partly set-up player stays in activity.ringtonePlayer.
 */
package com;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;

public class VideoPlaybackRunnable implements Runnable {
    public final DialerActivity activity;
    public final Uri uri;
    public final Surface surface;

    public VideoPlaybackRunnable(DialerActivity activity, Uri uri, Surface surface) {
        this.activity = activity;
        this.uri = uri;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Releasing first keeps the old player from running next to the new one.
        activity.releaseRingtone();
        activity.ringtonePlayer = new MediaPlayer();
        try {
            activity.ringtonePlayer.setDataSource(activity.hostActivity, uri);
            activity.ringtonePlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            activity.ringtonePlayer.setSurface(surface);
            activity.ringtonePlayer.setLooping(true);
            activity.ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Both channels set to 0, so only the picture plays.
            activity.ringtonePlayer.setVolume(0, 0);
            // prepare blocks until the source is ready, and start is valid only after it.
            activity.ringtonePlayer.prepare();
            activity.ringtonePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
