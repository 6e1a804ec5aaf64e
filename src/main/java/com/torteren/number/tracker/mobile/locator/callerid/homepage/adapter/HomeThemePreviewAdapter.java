/*
 * Shows a row of theme thumbnails in which the first one can play a video preview. Each position
 * gets its own view type, so onCreateViewHolder can set padding from the position once, and a
 * holder only ever returns to its own position. onBindViewHolder always loads the thumbnail image.
 * When showVideo is true, position 0 also gets a check mark and a VideoView pointed at the first
 * theme's video, with ThemePreviewPlayerListener and MediaErrorListener attached. There is no
 * constructor, so themes, listener and showVideo are set from outside.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.bumptech.glide.Glide;
import com.ItemClickListener;
import com.MediaErrorListener;
import com.PreviewClickListener;
import com.StringUtils;
import com.ThemePreviewPlayerListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemMainThemePreviewBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import java.io.File;
import java.util.List;

public class HomeThemePreviewAdapter extends RecyclerView.Adapter {

    public List<ThemeEntity> themes;

    public ItemClickListener<ThemeEntity> listener;

    /**
     * Not assigned in this class.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Side gap in pixels, converted once from 7 dp when the adapter is created.
     */
    public int padding = AppUtils.dpToPx(7.0F);

    /**
     * Off by default; when true, position 0 plays the first theme's video on bind. Changing it
     * does not rebind anything by itself.
     */
    public boolean showVideo = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_theme_preview, parent, false);
        int id;
        id = R.id.cl;
        ConstraintLayout cl = view.findViewById(id);
        if (cl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.cv;
        CardView cv = view.findViewById(id);
        if (cv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.homeVideoView;
        VideoView videoView = view.findViewById(id);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_bg;
        ImageView ivBg = view.findViewById(id);
        if (ivBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_fg;
        ImageView ivFg = view.findViewById(id);
        if (ivFg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_select;
        AppCompatImageView ivSelect = view.findViewById(id);
        if (ivSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_thumbnail;
        ImageView ivThumbnail = view.findViewById(id);
        if (ivThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ItemMainThemePreviewBinding binding = new ItemMainThemePreviewBinding((ConstraintLayout) view, cl, cv, videoView, ivBg, ivFg, ivSelect, ivThumbnail);

        PreviewViewHolder previewViewHolder = new PreviewViewHolder(binding);

        // the view type is the position; edge items get padding only on their inner side
        if (viewType == 0) {
            previewViewHolder.itemView.setPadding(0, 0, padding, 0);
        }else if(viewType == themes.size()-1){
            previewViewHolder.itemView.setPadding(padding, 0, 0, 0);
        } else {
            previewViewHolder.itemView.setPadding(padding, 0, padding, 0);
        }

        return previewViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        // The video path always comes from themes.get(0), to match the position 0 check, and
        // points at video.mp4 inside that theme's folder.
        if(showVideo && position == 0){
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
            holder.binding.videoView.setVideoPath(StringUtils.concat(new StringBuilder(), themes.get(0).path, "/video.mp4"));
            holder.binding.videoView.setVisibility(View.VISIBLE);
            holder.binding.videoView.setOnPreparedListener(new ThemePreviewPlayerListener(this,holder));
            holder.binding.videoView.setOnErrorListener(new MediaErrorListener(this));
        }else{
            holder.binding.ivSelect.setVisibility(View.GONE);
            // When showVideo is turned off, rebinding position 0 stops any playback that is still
            // running.
            if (holder.binding.videoView.isPlaying()) {
                holder.binding.videoView.stopPlayback();
            }
            // INVISIBLE hides the video view but keeps its space in the layout.
            holder.binding.videoView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new PreviewClickListener(this,holder));
        // The thumbnail is loaded for every position, including position 0 while its video is
        // shown.
        File imageFile = new File(StringUtils.concat(new StringBuilder(), themes.get(position).path, "/image.jpg"));
        Glide.with(holder.binding.ivThumbnail).asBitmap().load(imageFile).into(holder.binding.ivThumbnail);
    }

    @Override
    public int getItemCount() {
        // A null themes list counts as empty. onCreateViewHolder calls themes.size() only after a
        // non-zero count, so the list is non-null there.
        return themes == null ? 0 : themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own type, which is how onCreateViewHolder
        // learns the position.
        return position;
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ItemMainThemePreviewBinding binding;

        public PreviewViewHolder(@NonNull ItemMainThemePreviewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
