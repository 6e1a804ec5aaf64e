/*
 * Holds a media preview item whose root is a FrameLayout; the constructor stores its iv argument
 * as ivPreview and tv as tvDuration, and nothing here inflates.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMediaPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDuration;

  /**
   * Both children are taken by position, so callers pass the image before the text.
   */
  public ItemMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivPreview = iv;
    this.tvDuration = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
