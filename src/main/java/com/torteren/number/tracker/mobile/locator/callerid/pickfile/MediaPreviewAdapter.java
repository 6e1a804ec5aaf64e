/*
 * Shows media thumbnails through Glide at a fixed 250×250 size. Video items also get a duration
 * label, and other items hide it. Durations in milliseconds are formatted as mm:ss, or as HH:mm:ss
 * from one hour up, using GMT formatters and a Date shared between binds. Taps go to a
 * MediaClickListener built from this adapter, the item and its holder.
 */
package com.torteren.number.tracker.mobile.locator.callerid.pickfile;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ItemClickListener;
import com.MediaClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.Media;
import com.torteren.number.tracker.mobile.locator.callerid.bean.VideoBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemMediaPreviewBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MediaPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored here for click handling; this class does not call it itself.
     */
    public ItemClickListener<Media> listener;

    /**
     * Accepts a list of any Media subtype; null gives zero items.
     */
    public List<? extends Media> mediaList;
    public DateFormat longTimeFormat;
    public DateFormat shortTimeFormat;
    /**
     * Reset to each video's duration before it is formatted, rather than creating a new Date for
     * every bind.
     */
    public Date date = new Date();

    public MediaPreviewAdapter(ItemClickListener<Media> listener) {
        this.listener = listener;
        longTimeFormat = new SimpleDateFormat("HH:mm:ss");
        shortTimeFormat = new SimpleDateFormat("mm:ss");
        // With GMT, a duration in milliseconds reads directly as clock time from the epoch; a
        // local zone offset would shift the displayed value.
        longTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        shortTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public MediaPreviewViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_media_preview, parent, false);
        int id = R.id.iv_preview;
        ImageView ivPreview = itemView.findViewById(id);
        if (ivPreview != null) {
            id = R.id.tv_duration;
            TextView tvDuration = (TextView) itemView.findViewById(id);
            if (tvDuration != null) {
                FrameLayout rootLayout = (FrameLayout) itemView;
                ItemMediaPreviewBinding binding = new ItemMediaPreviewBinding(rootLayout, ivPreview, tvDuration);
                MediaPreviewViewHolder mediaPreviewViewHolder = new MediaPreviewViewHolder(binding);
                return mediaPreviewViewHolder;
            }
        }
        String missingId = itemView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MediaPreviewViewHolder viewHolder = (MediaPreviewViewHolder) holder;
        Media media = mediaList.get(position);
        if (media instanceof VideoBean) {
            VideoBean video = (VideoBean) media;
            String durationText;
            date.setTime(video.duration);
            // Whole minutes decide the format. For 754,000 ms: 754 s is 12 min, so it shows
            // "12:34". For 3,725,000 ms: 3725 s is 62 min, so it shows "01:02:05".
            if (video.duration / 1000 / 60 >= 60) {
                durationText = longTimeFormat.format(date);
            } else {
                durationText = shortTimeFormat.format(date);
            }
            viewHolder.binding.tvDuration.setText(durationText);
            viewHolder.binding.tvDuration.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled holder may still show a label from a video it
            // held before.
            viewHolder.binding.tvDuration.setVisibility(View.GONE);
        }
        // Glide decodes the thumbnail at 250×250 instead of at its full size.
        Glide.with(viewHolder.binding.ivPreview)
                   .load(media.uri)
                   .override(250, 250)
                   .into(viewHolder.binding.ivPreview);
        // A new listener is attached on every bind, so a recycled cell always refers to its
        // current media item.
        viewHolder.itemView.setOnClickListener(new MediaClickListener(this, media, viewHolder));
    }


    public static class MediaPreviewViewHolder extends RecyclerView.ViewHolder {

        public ItemMediaPreviewBinding binding;

        public MediaPreviewViewHolder(@NonNull ItemMediaPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
