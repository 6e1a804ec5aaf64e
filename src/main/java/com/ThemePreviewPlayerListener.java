/*
 * Once a theme preview video is prepared, sets its player to loop and starts the holder's video
 * view, so the preview repeats until it is stopped.
 */
package com;

import android.media.MediaPlayer;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;

public class ThemePreviewPlayerListener implements MediaPlayer.OnPreparedListener {

    public final HomeThemePreviewAdapter.PreviewViewHolder viewHolder;

    public ThemePreviewPlayerListener(HomeThemePreviewAdapter adapter, HomeThemePreviewAdapter.PreviewViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        viewHolder.binding.videoView.start();
    }
}
