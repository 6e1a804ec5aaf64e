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
 * videoView2 is a platform VideoView, and imageView15 and ivHeadsetCheck are the only image views
 * held. getRoot returns rootView, which is a separate argument from clMain.
 */
public final class ItemMainThemePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView previewIcon;

  @NonNull
  public final ImageView checkIcon;

  public ItemMainThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull CardView ctlMain, @NonNull VideoView videoView2,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull AppCompatImageView imageView15, @NonNull ImageView ivHeadsetCheck) {
    this.rootView = rootView;
    this.videoView = videoView2;
    this.previewIcon = imageView15;
    this.checkIcon = ivHeadsetCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
