/*
 * Holds a native ad hierarchy rooted at a NativeAdView. It keeps the root plus the download
 * button, the feature and icon images, and the description and name text in final fields. The
 * constructor sets these fields once, and getRoot() returns the stored root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdNewExitBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btDownload;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Of the fifteen arguments only six are stored. The layout, both cards, the background and tag
   * images, the media view, the second NativeAdView, the rating bar and the score text are
   * dropped. Callers that need any of them must search under getRoot().
   */
  public NativeAdNewExitBinding(@NonNull NativeAdView rootView, @NonNull Button btDownload,
      @NonNull ConstraintLayout clAd, @NonNull CardView cvFeature, @NonNull CardView cvIcon,
      @NonNull ImageView ivAdBg, @NonNull ImageView ivFeature, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdLayout,
      @NonNull AppCompatRatingBar rbRating, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
