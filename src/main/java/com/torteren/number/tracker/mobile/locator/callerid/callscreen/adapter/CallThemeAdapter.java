/*
 * Shows call-screen themes in a RecyclerView, with a "create theme" tile always at position 0 and
 * a theme card at every other position. Binding a card loads its thumbnail with Glide. It marks
 * the card as selected when the theme's path and uri both equal the contact's. If the selected
 * theme has a video, binding attaches a ThemeSurfaceCallback to the card's SurfaceView. The
 * adapter shares two fields with that callback's owner: surfaceCallback, which keeps the latest
 * callback attached, and mediaPlayer, which stopMediaPlayer stops and releases on
 * MyApp.playerThread.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ThemeFiles;
import com.ThemeClickListener;
import com.ContactDao;
import com.DeleteThemeClickListener;
import com.StringUtils;
import com.ThemeDao;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemCallCreateThemeBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemCallThemeBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.bumptech.glide.Glide;
import com.ThemeSurfaceCallback;

import java.io.File;
import java.util.List;

public class CallThemeAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 rows. The list is held by reference, so
     * later changes made by callers are seen on the next bind.
     */
    public List<ThemeEntity> themes;
    public ItemClickListener<ThemeEntity> itemClickListener;
    public ThemeDao themeListener;
    public ContactDao previewListener;
    public ContactEntity contact;
    /**
     * Only stopMediaPlayer touches this field in the shown code. It is nulled after release, so a
     * second stop finds null and does nothing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the callback most recently attached by onBindViewHolder. It is removed from a holder
     * before a new callback is added.
     */
    public SurfaceHolder.Callback surfaceCallback;

    public void stopMediaPlayer() {
        // Stop and release run as a task posted to the player thread's looper, not on the caller's
        // thread. The method therefore returns before the player is released. Tasks posted to that
        // looper run in order, one at a time.
        new Handler(MyApp.playerThread.getLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (CallThemeAdapter.this.mediaPlayer != null) {
                    CallThemeAdapter.this.mediaPlayer.stop();
                    CallThemeAdapter.this.mediaPlayer.release();
                    CallThemeAdapter.this.mediaPlayer = null;
                }
            }
        });
    }

    /**
     * itemClickListener and surfaceCallback start null. The list is kept as given, not copied.
     */
    public CallThemeAdapter(List<ThemeEntity> list, ThemeDao themeDao, ContactDao contactDao, ContactEntity contactEntity) {
        this.themes = list;
        this.themeListener = themeDao;
        this.previewListener = contactDao;
        this.contact = contactEntity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ThemeEntity> list = this.themes;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // true when the theme has no video to play in the surface
        boolean noVideo;
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // Every row gets this listener, including the create tile, which receives nothing else.
        bindingViewHolder.itemView.setOnClickListener(new ThemeClickListener(this, bindingViewHolder));
        ViewBinding viewBinding = bindingViewHolder.binding;
        // Only theme cards pass this check. The create tile's binding is a different class, so it
        // skips the rest of the method.
        if (viewBinding instanceof ItemCallThemeBinding) {
            ItemCallThemeBinding itemCallThemeBinding = (ItemCallThemeBinding) viewBinding;
            ThemeEntity themeEntity = this.themes.get(position);
            String path = themeEntity.path;
            // Custom themes can be deleted and never show the play icon. A custom video loads from
            // its uri; otherwise path is read as an image file.
            if (themeEntity.isCustom) {
                itemCallThemeBinding.ivPlay.setVisibility(View.GONE);
                itemCallThemeBinding.ivDelete.setVisibility(View.VISIBLE);
                itemCallThemeBinding.ivDelete.setOnClickListener(new DeleteThemeClickListener(this, themeEntity));
                if (themeEntity.isCustomVideo()) {
                    Glide.with(itemCallThemeBinding.rootView).load(themeEntity.uri).into(itemCallThemeBinding.ivTheme);
                    noVideo = false;
                } else {
                    Glide.with(itemCallThemeBinding.rootView).asBitmap().load(new File(path)).into(itemCallThemeBinding.ivTheme);
                    noVideo = true;
                }
            } else {
                itemCallThemeBinding.ivDelete.setVisibility(View.GONE);
                // For built-in themes, path now points at the theme's video.mp4, and it is this
                // value that ThemeSurfaceCallback receives. Custom themes pass their unchanged
                // path.
                path = path + "/video.mp4";
                // When a video file exists, its bitmap becomes the thumbnail and no play icon is
                // shown. Otherwise image.jpg under the theme folder is shown along with the play
                // icon.
                File themeVideoFile = ThemeFiles.getThemeVideoFile(themeEntity);
                if (themeVideoFile != null) {
                    noVideo = false;
                    Glide.with(itemCallThemeBinding.rootView).asBitmap().load(themeVideoFile).into(itemCallThemeBinding.ivTheme);
                    itemCallThemeBinding.ivPlay.setVisibility(View.GONE);
                } else {
                    File file = new File(StringUtils.concat(new StringBuilder(), themeEntity.path, "/image.jpg"));
                    itemCallThemeBinding.ivTheme.setVisibility(View.VISIBLE);
                    Glide.with(itemCallThemeBinding.rootView).asBitmap().load(file).into(itemCallThemeBinding.ivTheme);
                    itemCallThemeBinding.ivPlay.setVisibility(View.VISIBLE);
                    noVideo = true;
                }
            }
            // The contact's themePath and uri must be non-null here, because equals is called on
            // them. Both fields must match, so two themes sharing a path but differing in uri are
            // not both selected.
            if (this.contact.themePath.equals(themeEntity.path) && this.contact.uri.equals(themeEntity.uri)) {
                itemCallThemeBinding.ivSelect.setVisibility(View.VISIBLE);
                itemCallThemeBinding.ivPlay.setVisibility(View.GONE);
                // A selected image-only theme has nothing to play, so the surface is hidden and
                // binding ends.
                if (noVideo) {
                    itemCallThemeBinding.textureView.setVisibility(View.GONE);
                    return;
                }
                itemCallThemeBinding.textureView.setVisibility(View.VISIBLE);
                // Removing the row's own tagged callback and the stored one first stops a rebound
                // row from holding two callbacks on its holder. The field keeps only the latest callback.
                Object rowCallback = itemCallThemeBinding.textureView.getTag(R.id.texture_view);
                if (rowCallback instanceof SurfaceHolder.Callback) {
                    itemCallThemeBinding.textureView.getHolder().removeCallback((SurfaceHolder.Callback) rowCallback);
                }
                itemCallThemeBinding.textureView.getHolder().removeCallback(this.surfaceCallback);
                ThemeSurfaceCallback themeSurfaceCallback = new ThemeSurfaceCallback(this, themeEntity, bindingViewHolder, path);
                this.surfaceCallback = themeSurfaceCallback;
                itemCallThemeBinding.textureView.setTag(R.id.texture_view, themeSurfaceCallback);
                itemCallThemeBinding.textureView.getHolder().addCallback(themeSurfaceCallback);
                return;
            }
            // Unselected cards hide both the tick and the surface. Any callback already on the
            // holder stays attached.
            itemCallThemeBinding.ivSelect.setVisibility(View.GONE);
            itemCallThemeBinding.textureView.setVisibility(View.GONE);
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View createView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_create_theme, viewGroup, false);
            // missingId always names the next view to be looked up, so the exception reports the
            // first one that failed. For example, if iv_create is found but tv_create is not, the
            // message names tv_create.
            int missingId = R.id.iv_create;
            ImageView ivCreate = (ImageView) createView.findViewById(R.id.iv_create);
            if (ivCreate != null) {
                missingId = R.id.tv_create;
                TextView tvCreate = (TextView) createView.findViewById(R.id.tv_create);
                if (tvCreate != null) {
                    missingId = R.id.tv_with;
                    TextView tvWith = (TextView) createView.findViewById(R.id.tv_with);
                    if (tvWith != null) {
                        return new BindingViewHolder(new ItemCallCreateThemeBinding((ConstraintLayout) createView, ivCreate, tvCreate, tvWith));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(createView.getResources().getResourceName(missingId)));
        }
        // Every view type other than 0 gets the theme card, and all seven child views are
        // required.
        View themeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_theme, viewGroup, false);
        int missingId = R.id.cv;
        CardView cv = (CardView) themeView.findViewById(R.id.cv);
        if (cv != null) {
            missingId = R.id.iv_delete;
            ImageView ivDelete = (ImageView) themeView.findViewById(R.id.iv_delete);
            if (ivDelete != null) {
                missingId = R.id.iv_mask;
                ImageView ivMask = (ImageView) themeView.findViewById(R.id.iv_mask);
                if (ivMask != null) {
                    missingId = R.id.iv_play;
                    ImageView ivPlay = (ImageView) themeView.findViewById(R.id.iv_play);
                    if (ivPlay != null) {
                        missingId = R.id.iv_select;
                        ImageView ivSelect = (ImageView) themeView.findViewById(R.id.iv_select);
                        if (ivSelect != null) {
                            missingId = R.id.iv_theme;
                            ImageView ivTheme = (ImageView) themeView.findViewById(R.id.iv_theme);
                            if (ivTheme != null) {
                                missingId = R.id.texture_view;
                                SurfaceView textureView = (SurfaceView) themeView.findViewById(R.id.texture_view);
                                if (textureView != null) {
                                    return new BindingViewHolder(new ItemCallThemeBinding((ConstraintLayout) themeView, cv, ivDelete, ivMask,
                                            ivPlay, ivSelect, ivTheme, textureView));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(themeView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Only position 0 gets type 0, the create tile; for example, position 3 gives 1, a theme
        // card.
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds a generic ViewBinding so that one holder class serves both layouts. Binding code uses
     * instanceof to tell them apart.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(@NonNull ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }
}
