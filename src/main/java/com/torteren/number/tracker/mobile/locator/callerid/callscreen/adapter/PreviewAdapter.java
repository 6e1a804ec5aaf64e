/*
 * Pages full-size call-theme previews in a com.youth.banner banner. Only the page at
 * currentPosition plays a looping video in its VideoView, from a custom video uri or a built-in
 * theme's video file. Other pages pause and hide the video and show the play icon. Custom themes
 * get a delete icon that starts the DeleteListener, DeleteDialogListener, DeleteTask and
 * DeleteSuccessConsumer chain, which writes this adapter's DAO fields and contact and removes
 * entries from previews. A tick marks the theme matching the contact's path and uri, and recycled
 * pages suspend their VideoView.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ThemeFiles;
import com.ContactDao;
import com.StringUtils;
import com.ThemeDao;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PreviewBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemCallPreviewBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.List;

public class PreviewAdapter extends BannerAdapter {
    /**
     * The same list given to the superclass and to setDatas, held by reference.
     * DeleteSuccessConsumer removes deleted beans from it.
     */
    public List<PreviewBean> previews;
    public Activity activity;
    /**
     * Read on every bind to place the tick, and changed in place by DeleteTask when the selected
     * theme is deleted.
     */
    public ContactEntity contact;
    public MediaPlayer mediaPlayer;
    public ItemClickListener<ViewHolder> deleteListener;
    public ItemClickListener<ViewHolder> itemClickListener;
    /**
     * Null until DeleteTask assigns this and contactDao during a delete.
     */
    public ThemeDao themeDao;
    public ContactDao contactDao;
    /**
     * The only page that plays video when bound. It starts at 0 and is not changed by the shown
     * code.
     */
    public int currentPosition = 0;

    public PreviewAdapter(Activity activity, List<PreviewBean> list, ContactEntity contactEntity) {
        super(list);
        this.activity = activity;
        this.previews = list;
        this.contact = contactEntity;
        setDatas(list);
    }

    public void bindPreview(final ViewHolder viewHolder, final int position) {
        // Positions past the end bind nothing; for example, with 3 previews, position 3 returns at
        // once and the holder keeps its old content.
        if (position >= this.previews.size()) {
            return;
        }
        // A listener is attached only if itemClickListener is already set at bind time. The
        // position is read when the click happens, so it reflects any change since binding.
        if (this.itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    PreviewAdapter.this.itemClickListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
                }
            });
        }
        final PreviewBean previewBean = this.previews.get(position);
        final ThemeEntity themeEntity = previewBean.themeEntity;
        // A bean without a theme leaves the holder's views as they were, apart from the click
        // listener set above.
        if (themeEntity == null) {
            return;
        }
        final ItemCallPreviewBinding itemCallPreviewBinding = (ItemCallPreviewBinding) viewHolder.binding;
        itemCallPreviewBinding.ivMask.setVisibility(View.VISIBLE);
        // On the current page, playback starts once the VideoView is prepared, and the MediaPlayer
        // given to onPrepared is set to loop.
        if (position == this.currentPosition) {
            itemCallPreviewBinding.ivPlay.setVisibility(View.GONE);
            if (themeEntity.isCustomVideo()) {
                itemCallPreviewBinding.videoView.setVideoURI(Uri.parse(themeEntity.uri));
                itemCallPreviewBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override // android.media.MediaPlayer.OnPreparedListener
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        itemCallPreviewBinding.videoView.start();
                    }
                });
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the page simply stays without video.
                itemCallPreviewBinding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override // android.media.MediaPlayer.OnErrorListener
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        return true;
                    }
                });
                itemCallPreviewBinding.videoView.setVisibility(View.VISIBLE);
            } else {
                File themeVideoFile = ThemeFiles.getThemeVideoFile(themeEntity);
                if (themeVideoFile != null) {
                    itemCallPreviewBinding.videoView.setVideoPath(themeVideoFile.getAbsolutePath());
                    itemCallPreviewBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override // android.media.MediaPlayer.OnPreparedListener
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.setLooping(true);
                            itemCallPreviewBinding.videoView.start();
                        }
                    });
                    itemCallPreviewBinding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override // android.media.MediaPlayer.OnErrorListener
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            return true;
                        }
                    });
                    itemCallPreviewBinding.videoView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the video's space in the layout while
                    // hiding it.
                    itemCallPreviewBinding.videoView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            itemCallPreviewBinding.ivPlay.setVisibility(View.VISIBLE);
            // Pausing a page that is no longer current stops its playback while another page
            // plays.
            if (itemCallPreviewBinding.videoView.isPlaying()) {
                itemCallPreviewBinding.videoView.pause();
            }
            itemCallPreviewBinding.videoView.setVisibility(View.INVISIBLE);
        }
        if (themeEntity.isCustom) {
            itemCallPreviewBinding.ivDelete.setVisibility(View.VISIBLE);
            itemCallPreviewBinding.ivDelete.setOnClickListener(new DeleteListener(this, themeEntity, previewBean));
            // An empty uri means the custom theme is an image file at path; otherwise the uri is
            // loaded, including video uris.
            if (TextUtils.isEmpty(themeEntity.uri)) {
                Glide.with(itemCallPreviewBinding.rootView).asBitmap().load(new File(themeEntity.path)).into(itemCallPreviewBinding.ivTheme);
            } else {
                Glide.with(itemCallPreviewBinding.rootView).load(Uri.parse(themeEntity.uri)).into(itemCallPreviewBinding.ivTheme);
            }
        } else {
            itemCallPreviewBinding.ivDelete.setVisibility(View.GONE);
            File themeVideoFile = ThemeFiles.getThemeVideoFile(themeEntity);
            if (themeVideoFile == null) {
                // Built-in themes without a video file show image.jpg and the play icon, even on
                // the current page where the icon was hidden above.
                Glide.with(itemCallPreviewBinding.rootView).asBitmap().load(new File(StringUtils.concat(new StringBuilder(), themeEntity.path, "/image.jpg"))).into(itemCallPreviewBinding.ivTheme);
                itemCallPreviewBinding.ivPlay.setVisibility(View.VISIBLE);
                itemCallPreviewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (PreviewAdapter.this.deleteListener != null) {
                            // The play icon forwards to the deleteListener field with the holder's
                            // position at click time, and does nothing while that field is null.
                            PreviewAdapter.this.deleteListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
                        }
                    }
                });
            } else {
                Glide.with(itemCallPreviewBinding.rootView).asBitmap().load(themeVideoFile).into(itemCallPreviewBinding.ivTheme);
            }
        }
        // The contact's themePath and uri must be non-null here; both must match the theme for the
        // tick to show.
        if (this.contact.themePath.equals(themeEntity.path) && this.contact.uri.equals(themeEntity.uri)) {
            itemCallPreviewBinding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            itemCallPreviewBinding.ivSelect.setVisibility(View.GONE);
        }
    }

    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Each lookup sets missingId first, so the exception names the first required view that is
        // missing.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_preview, viewGroup, false);
        int missingId = R.id.iv_delete;
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        if (ivDelete != null) {
            missingId = R.id.iv_mask;
            ImageView ivMask = (ImageView) itemView.findViewById(R.id.iv_mask);
            if (ivMask != null) {
                missingId = R.id.iv_play;
                ImageView ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
                if (ivPlay != null) {
                    missingId = R.id.iv_select;
                    ImageView ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
                    if (ivSelect != null) {
                        missingId = R.id.iv_theme;
                        ImageView ivTheme = (ImageView) itemView.findViewById(R.id.iv_theme);
                        if (ivTheme != null) {
                            missingId = R.id.videoView;
                            VideoView videoView = (VideoView) itemView.findViewById(R.id.videoView);
                            if (videoView != null) {
                                return new ViewHolder(new ItemCallPreviewBinding((ConstraintLayout) itemView, ivDelete, ivMask, ivPlay,
                                        ivSelect, ivTheme, videoView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(Object holder, Object data, int position, int size) {
        // The data and size arguments are ignored; the position is looked up directly in previews.
        bindPreview((ViewHolder) holder, position);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public Object onCreateHolder(ViewGroup viewGroup, int viewType) {
        return createViewHolder(viewGroup);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        ViewHolder previewHolder = (ViewHolder) viewHolder;
        // VideoView.suspend releases the page's playback resources, so a recycled page does not
        // keep a player open while another page plays.
        super.onViewRecycled(previewHolder);
        ViewBinding viewBinding = previewHolder.binding;
        if (viewBinding instanceof ItemCallPreviewBinding) {
            ((ItemCallPreviewBinding) viewBinding).videoView.suspend();
        }
    }

    /**
     * Holds a generic ViewBinding, which bindPreview casts to ItemCallPreviewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public ViewHolder(@NonNull ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

}
