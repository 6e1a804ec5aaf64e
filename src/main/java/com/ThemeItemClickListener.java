/*
 * Stores the tapped row as the adapter's selected position and redraws the rows so the highlight
 * moves. It then passes the theme and that position to the adapter's listener.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;

/** Selects the tapped exit-page theme and tells the adapter's listener. */
public class ThemeItemClickListener implements View.OnClickListener {
    public final ExitThemeAdapter adapter;
    public final ExitThemeAdapter.ExitViewHolder holder;
    public final ThemeEntity theme;

    public ThemeItemClickListener(ExitThemeAdapter adapter, ExitThemeAdapter.ExitViewHolder holder, ThemeEntity theme) {
        this.adapter = adapter;
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder at click time rather than captured at bind time, so
        // it stays correct after rows move. It is -1 (NO_POSITION) if the row is being removed.
        int position = holder.getAdapterPosition();
        adapter.selectedPosition = position;
        // Rebinding every row updates both the previously selected row and the new one.
        adapter.notifyDataSetChanged();
        adapter.listener.onItemClick(theme, position);
    }
}
