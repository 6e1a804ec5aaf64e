/*
 * Ties a theme video's playback to the life of a SurfaceView surface. Each instance serves one of
 * two cards: the call-screen constructor sets adapter and holder, and the exit-page constructor
 * sets exitAdapter and binding. The callbacks choose a path by whether adapter is null. Start work
 * is posted to MyApp's shared player thread, and on the exit path the release is posted there too,
 * so it runs after any pending prepare task.
 */
package com;

import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;

/**
 * Plays the selected theme's video on its card's surface, on the player thread, while the surface
 * exists: a call-screen theme card (CallThemeAdapter) or an exit-page theme (ExitThemeAdapter).
 */
public class ThemeSurfaceCallback implements SurfaceHolder.Callback {
    public final CallThemeAdapter adapter;
    public final ExitThemeAdapter exitAdapter;
    public final ThemeEntity theme;
    public final CallThemeAdapter.BindingViewHolder holder;
    public final ItemExitBinding binding;
    public final String path;

    /**
     * The path is used exactly as given here. The exit-page constructor instead builds it from the
     * theme, e.g. theme.path "/x/t1" gives "/x/t1/video.mp4".
     */
    public ThemeSurfaceCallback(CallThemeAdapter adapter, ThemeEntity theme, CallThemeAdapter.BindingViewHolder holder, String path) {
        this.adapter = adapter;
        this.exitAdapter = null;
        this.theme = theme;
        this.holder = holder;
        this.binding = null;
        this.path = path;
    }

    public ThemeSurfaceCallback(ExitThemeAdapter adapter, ThemeEntity theme, ItemExitBinding binding) {
        this.adapter = null;
        this.exitAdapter = adapter;
        this.theme = theme;
        this.holder = null;
        this.binding = binding;
        this.path = theme.path + "/video.mp4";
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder h) {
        // The Handler only targets the shared player looper, so creating one per callback is
        // enough. The surface is handed to the task while it still exists.
        Handler player = new Handler(MyApp.playerThread.getLooper());
        if (adapter != null) {
            player.post(new VideoPlayerTask(adapter, path, h.getSurface()));
        } else {
            player.post(new VideoPreparer(exitAdapter, path, h.getSurface()));
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder h) {
        // The call-screen player is stopped directly on the calling thread. The exit-page release
        // is instead queued on the player thread, behind any task posted by surfaceCreated.
        if (adapter != null) {
            adapter.stopMediaPlayer();
        } else {
            new Handler(MyApp.playerThread.getLooper()).post(new AdapterReleaser(exitAdapter));
        }
    }
}
