/*
 * Holds a native ad hierarchy whose root is a NativeAdView and exposes only that root. The
 * constructor takes thirteen views, the root and twelve others, and stores just the root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCornerSmallBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  /**
   * Every argument except rootView is dropped, including nativeAdLayout and the Space, so callers
   * must find children under getRoot().
   */
  public NativeAdCornerSmallBinding(@NonNull NativeAdView rootView,
      @NonNull Button btDownload, @NonNull ConstraintLayout clAd, @NonNull CardView cvFeature,
      @NonNull ImageView ivAdBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull NativeAdView nativeAdLayout,
      @NonNull AppCompatRatingBar rbRating, @NonNull Space spaceHorizontal,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvScore) {
    super();
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
