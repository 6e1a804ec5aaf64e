package com;

import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

/**
 * Plays the selected theme's video in its card once the card's surface exists, on the player
 * thread, and stops it when the surface goes.
 */
public class ThemeSurfaceCallback implements SurfaceHolder.Callback {
    public final CallThemeAdapter adapter;
    public final ThemeEntity theme;
    public final CallThemeAdapter.BindingViewHolder holder;
    public final String path;

    public ThemeSurfaceCallback(CallThemeAdapter adapter, ThemeEntity theme, CallThemeAdapter.BindingViewHolder holder, String path) {
        this.adapter = adapter;
        this.theme = theme;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder h) {
        new Handler(MyApp.playerThread.getLooper()).post(new VideoPlayerTask(adapter, path, h.getSurface()));
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder h) {
        adapter.stopMediaPlayer();
    }
}
