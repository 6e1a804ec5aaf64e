package com;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener of the home screen's theme row; scrolling needs no extra handling. */
public class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeListConsumer owner;

    public ThemeScrollListener(ThemeListConsumer owner) {
        this.owner = owner;
    }
}
