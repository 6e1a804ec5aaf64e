/*
 * Base adapter for place rows that show an icon, a name and an address. Holder creation runs from
 * onCreateViewHolder to inflateViewHolder to createViewHolder. Each of these is a public hook that
 * a subclass such as MenuPlaceAdapter can override to change the layout or the holder type.
 * Binding requests from RecyclerView are forwarded to a typed onBindViewHolder overload.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torteren.number.tracker.mobile.locator.callerid.R;

public class PlaceAdapter extends RecyclerView.Adapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    public PlaceAdapter.ViewHolder createViewHolder(View v) {
        return new PlaceAdapter.ViewHolder(v);
    }

    public void onBindViewHolder(PlaceAdapter.ViewHolder holder, int position) {
        if (holder.mIvSharePlaceIcon != null) {
            Glide.with((View) null);
            throw null;
        }
        throw null;
    }

    public PlaceAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType") View v = LayoutInflater.from(null).inflate(0, parent, false);
        return this.createViewHolder(v);
    }

    @Override
    public int getItemCount() {
        throw null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from this adapter's own creation path; a holder of
        // another type would fail with ClassCastException.
        this.onBindViewHolder((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_share_place_icon)
        public ImageView mIvSharePlaceIcon;
        @BindView(R.id.tv_share_place_list_name)
        public TextView mTvSharePlaceListName;
        @BindView(R.id.tv_share_place_list_address)
        public TextView mTvSharePlaceListAddress;

        /**
         * ButterKnife.bind runs the matching generated binding, which fills the three fields from
         * the row view.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
