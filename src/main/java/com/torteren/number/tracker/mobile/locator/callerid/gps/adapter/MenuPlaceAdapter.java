/*
 * Place list adapter whose rows add a menu icon to the parent's icon, name and address views.
 * Creation goes through inflateMenuViewHolder, both from RecyclerView's onCreateViewHolder and
 * from the parent's inflateViewHolder hook, so every holder is a MenuPlaceAdapter.ViewHolder. Its
 * constructor binds views with ButterKnife, which fills the parent's fields and mMenu.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torteren.number.tracker.mobile.locator.callerid.R;

import java.util.Objects;

public class MenuPlaceAdapter extends PlaceAdapter {

    @Override
    public PlaceAdapter.ViewHolder createViewHolder(View v) {
        return new MenuPlaceAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlaceAdapter.ViewHolder holder, int position) {
        Objects.requireNonNull(holder.mIvSharePlaceIcon);
        Glide.with((View) null);
        throw null;
    }

    @Override
    public PlaceAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateMenuViewHolder(parent);
    }

    /**
     * Builds the holder directly rather than through createViewHolder, so the createViewHolder
     * override only matters to callers that use that method.
     */
    public MenuPlaceAdapter.ViewHolder inflateMenuViewHolder(ViewGroup parent) {
        @SuppressLint("ResourceType") View v = LayoutInflater.from(null).inflate(0, parent, false);
        return new MenuPlaceAdapter.ViewHolder(v);
    }

    /**
     * Replaces the parent's version, which forwards to the typed overload, so RecyclerView binds
     * through this method instead.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Objects.requireNonNull(((PlaceAdapter.ViewHolder) holder).mIvSharePlaceIcon);
        Glide.with((View) null);
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateMenuViewHolder(parent);
    }

    public static class ViewHolder extends PlaceAdapter.ViewHolder {
        @BindView(R.id.save_menu)
        public ImageView mMenu;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
