/*
 * Shows a grid of place categories, each cell holding an icon loaded by Glide from a URL and a
 * name, taken from a list and a layout passed to the constructor. onCreateViewHolder inflates that
 * layout into a holder, and onBindViewHolder either fills a cell or hides it. A tap on the cell's
 * container goes to a listener object created with this adapter and the position. The list is kept
 * by reference, so its size at each call sets the item count.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PlaceTypeBean;
import com.PlaceTypeClickListener2;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlaceTypeAdapter extends RecyclerView.Adapter {
    public List<PlaceTypeBean> placeTypes;
    public ItemClickListener listener;
    public Context context;
    /**
     * Layout resource inflated for every cell; it must hold the four ids that the holder binds.
     */
    public int layoutId;

    public PlaceTypeAdapter(Context context, List<PlaceTypeBean> placeTypes, int layoutId) {
        this.context = context;
        this.placeTypes = placeTypes;
        this.layoutId = layoutId;
    }

    public PlaceTypeAdapter.ViewHolder createViewHolder(ViewGroup parent) {
        @SuppressLint("ResourceType") View v = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        return new PlaceTypeAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return placeTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceTypeAdapter.ViewHolder viewHolder = (PlaceTypeAdapter.ViewHolder) holder;
        // past the first ten items, the last seven cells are left blank
        if (position > 9 && position <= this.placeTypes.size() - 1 && position >= this.placeTypes.size() - 7) {
            viewHolder.mImageView.setVisibility(View.INVISIBLE);
            viewHolder.mTextView.setVisibility(View.INVISIBLE);
            viewHolder.mRightSplit.setVisibility(View.INVISIBLE);
            viewHolder.mBottomSplit.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset here because a holder hidden in a blank cell may be recycled
            // into a normal one.
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mTextView.setVisibility(View.VISIBLE);
            viewHolder.mRightSplit.setVisibility(View.VISIBLE);
            viewHolder.mBottomSplit.setVisibility(View.VISIBLE);
            // The icon URL and name are read from the same list entry, so the picture and label of
            // a cell always match.
            Glide.with(this.context).load(this.placeTypes.get(position).getListIconUrl()).into(viewHolder.mImageView);
            viewHolder.mTextView.setText(this.placeTypes.get(position).getListName());
            ((View) viewHolder.mTextView.getParent()).setOnClickListener(new PlaceTypeClickListener2(this, position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent);
    }

    public interface ItemClickListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        public ImageView mImageView;
        @BindView(R.id.textView)
        public TextView mTextView;
        @BindView(R.id.right_split)
        public ImageView mRightSplit;
        @BindView(R.id.bottom_split)
        public ImageView mBottomSplit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
