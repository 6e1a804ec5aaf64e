package com;

import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;

/** Plays the selected exit-page theme's video on its surface while the surface exists. */
public class ThemeSurfaceCallback implements SurfaceHolder.Callback {
    public final ExitThemeAdapter adapter;
    public final ThemeEntity theme;
    public final ItemExitBinding binding;

    public ThemeSurfaceCallback(ExitThemeAdapter adapter, ThemeEntity theme, ItemExitBinding binding) {
        this.adapter = adapter;
        this.theme = theme;
        this.binding = binding;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        new Handler(MyApp.playerThread.getLooper()).post(new VideoPreparer(adapter, theme.path + "/video.mp4", holder.getSurface()));
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        new Handler(MyApp.playerThread.getLooper()).post(new AdapterReleaser(adapter));
    }
}
