package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * videoView is a platform VideoView, and ivSelect and ivThumbnail are the only image views
 * held. getRoot returns rootView, which is a separate argument from cl.
 */
public final class ItemMainThemePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ImageView ivThumbnail;

  public ItemMainThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull CardView cv, @NonNull VideoView videoView,
      @NonNull ImageView ivBg, @NonNull ImageView ivFg,
      @NonNull AppCompatImageView ivSelect, @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.ivSelect = ivSelect;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
