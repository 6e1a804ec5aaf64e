/*
 * Shows theme cards: the selected card gets a check mark, and every other card gets a thumbnail
 * with a play icon. The card at selectedPosition shows its still image, except at position 0,
 * whose preview goes to a SurfaceView through a ThemeSurfaceCallback registered on that surface.
 * Each bind attaches a ThemeItemClickListener that receives this adapter, the holder and the
 * theme. Holders are marked non-recyclable both when created and when bound, so each one keeps its
 * own surface and callback. The surfaceCallback and mediaPlayer fields are shared by all rows of
 * the adapter.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ItemClickListener;
import com.StringUtils;
import com.ThemeItemClickListener;
import com.ThemeSurfaceCallback;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import java.io.File;
import java.util.List;

public class ExitThemeAdapter extends RecyclerView.Adapter {

    /**
     * Holds only the most recent surface callback; onBindViewHolder replaces it each time position
     * 0 is bound as selected.
     */
    public SurfaceHolder.Callback surfaceCallback;

    public List<ThemeEntity> themes;

    public ItemClickListener<ThemeEntity> listener;

    /**
     * Not assigned in this class.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Index of the card drawn as selected. It starts at 0, so the surface preview branch is taken
     * on first display.
     */
    public int selectedPosition = 0;

    public ExitThemeAdapter(List<ThemeEntity> themes, ItemClickListener<ThemeEntity> listener) {
        this.themes = themes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ExitViewHolder holder = (ExitViewHolder) viewHolder;
        // Keeps this holder out of the recycle pool, so its surface and callback stay with this
        // row.
        holder.setIsRecyclable(false);
        ItemExitBinding binding = holder.binding;
        ThemeEntity theme = themes.get(position);
        // A fresh listener is attached on every bind and captures the current theme.
        holder.itemView.setOnClickListener(new ThemeItemClickListener(this,holder,theme));
        if (position == selectedPosition) {
            binding.selectImage.setVisibility(View.VISIBLE);
            binding.playImage.setVisibility(View.GONE);
            // Example: with selectedPosition 2, row 2 hides the surface and loads its image, while
            // row 0 takes the unselected branch below.
            if(position != 0){
                binding.textureView.setVisibility(View.GONE);
                // The picture is read from image.jpg inside the theme's folder; a theme whose path
                // is t1 loads t1/image.jpg.
                File imageFile = new File(StringUtils.concat(new StringBuilder(), theme.path, "/image.jpg"));
                binding.themeImage.setVisibility(View.VISIBLE);
                Glide.with(binding.rootView).asBitmap().load(imageFile).into(binding.themeImage);
            }else{
                // the first theme is previewed as video on the surface
                binding.textureView.setVisibility(View.VISIBLE);
                binding.textureView.setVisibility(View.VISIBLE);
                // The stored callback is removed before a new one is added, so rebinding does not
                // pile up several callbacks on this surface.
                binding.textureView.getHolder().removeCallback(surfaceCallback);
                surfaceCallback = new ThemeSurfaceCallback(this,theme,binding);
                binding.textureView.getHolder().addCallback(surfaceCallback);
            }
        }else{
            binding.selectImage.setVisibility(View.GONE);
            // Hiding the surface and showing the image and play icon resets a row that was drawn
            // as selected earlier.
            binding.textureView.setVisibility(View.GONE);
            File imageFile = new File(StringUtils.concat(new StringBuilder(), theme.path, "/image.jpg"));
            binding.themeImage.setVisibility(View.VISIBLE);
            Glide.with(binding.rootView).asBitmap().load(imageFile).into(binding.themeImage);

            binding.playImage.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public ExitViewHolder inflateHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exit, parent, false);
        int id;
        id = R.id.cv;
        CardView cv = view.findViewById(id);
        if (cv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_fg;
        ImageView ivFg = view.findViewById(id);
        if (ivFg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_mask;
        ImageView ivMask = view.findViewById(id);
        if (ivMask == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_play;
        ImageView ivPlay = view.findViewById(id);
        if (ivPlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_select;
        ImageView ivSelect = view.findViewById(id);
        if (ivSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_theme;
        ImageView ivTheme = view.findViewById(id);
        if (ivTheme == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.texture_view;
        SurfaceView textureView = view.findViewById(id);
        if (textureView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root must be a ConstraintLayout; the card, foreground and mask views are stored in
        // the binding but not touched in this class.
        ItemExitBinding binding = new ItemExitBinding((ConstraintLayout) view, cv, ivFg, ivMask, ivPlay, ivSelect, ivTheme, textureView);

        ExitViewHolder exitViewHolder = new ExitViewHolder(binding);
        exitViewHolder.setIsRecyclable(false);
        return exitViewHolder;
    }

    @Override
    public int getItemCount() {
        // themes must be non-null, because the constructor stores it as given and its size is read
        // here directly.
        return themes.size();
    }

    public static class ExitViewHolder extends RecyclerView.ViewHolder {
        public ItemExitBinding binding;

        public ExitViewHolder(@NonNull ItemExitBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
