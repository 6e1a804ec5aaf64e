/*
 * Wraps a native ad hierarchy whose root is a NativeAdView and exposes only that root, through a
 * final field and getRoot(). The constructor takes sixteen views and keeps just the root.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLongBtnBigBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  /**
   * None of the fifteen non-root arguments is kept, including the media view and the horizontal
   * Space. Callers that need them must search under the root.
   */
  public NativeAdLongBtnBigBinding(@NonNull NativeAdView rootView, @NonNull Button btDownload,
      @NonNull ConstraintLayout clAd, @NonNull CardView cvFeature, @NonNull CardView cvIcon,
      @NonNull ImageView ivAdBg, @NonNull ImageView ivFeature, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdLayout,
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
