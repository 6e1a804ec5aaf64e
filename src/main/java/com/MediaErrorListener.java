/*
 * Swallows media player errors for theme previews: returning true marks each error handled, so the
 * player does not also call its completion listener.
 */
package com;

import android.media.MediaPlayer;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;

public class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public MediaErrorListener(HomeThemePreviewAdapter homeThemePreviewAdapter) {
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return true;
    }
}
