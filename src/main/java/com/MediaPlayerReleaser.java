package com;

import android.media.MediaPlayer;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.PreviewAdapter;

/**
 * Runnable that tears down the preview adapter's media player. It detaches the prepared listener,
 * stops and releases the player, then clears the field so later code finds no player.
 */
public class MediaPlayerReleaser implements Runnable {
    public final PreviewAdapter adapter;
    public MediaPlayerReleaser(PreviewAdapter adapter){this.adapter=adapter;}

    @Override
    public void run() {
        try {
            MediaPlayer mediaPlayer = adapter.mediaPlayer;
            if (mediaPlayer!=null){
                // Detaching the prepared listener first keeps a pending prepare from calling back
                // into the adapter while the player is torn down.
                mediaPlayer.setOnPreparedListener(null);
                adapter.mediaPlayer.stop();
                adapter.mediaPlayer.release();
                adapter.mediaPlayer= null;
            }
        } catch (Exception e) {
            // If stop or release throws, the exception is printed and the remaining steps are
            // skipped, so the field keeps the old player.
            e.printStackTrace();
        }
    }
}
