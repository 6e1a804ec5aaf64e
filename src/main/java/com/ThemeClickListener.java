/*
 * Forwards a tap on a call-theme grid tile to the adapter's item click listener with the tile's
 * theme and position.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

/**
 * Tap on a call-screen grid tile: passes the theme (none for the "create" tile 0) and position on.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final CallThemeAdapter adapter;
    public final CallThemeAdapter.BindingViewHolder holder;

    public ThemeClickListener(CallThemeAdapter adapter, CallThemeAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time so the position matches the holder's current place; a negative value
        // means it has no position and the tap is ignored.
        int position = holder.getAdapterPosition();
        if (adapter.itemClickListener != null && position >= 0) {
            // Position 0 passes null; other positions index themes with the adapter position
            // itself, so position 3 passes themes.get(3).
            ThemeEntity theme = position > 0 ? adapter.themes.get(position) : null;
            adapter.itemClickListener.onItemClick(theme, position);
        }
    }
}
