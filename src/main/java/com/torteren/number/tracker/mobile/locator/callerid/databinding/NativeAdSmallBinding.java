/*
 * Binds a native ad layout rooted at a NativeAdView; this binding looks up no media view and no
 * feature image. bind checks ten child ids in order, breaks out at the first null and throws a
 * NullPointerException naming that id. When all ten exist it passes them to the constructor, which
 * keeps the root, the download button, the icon image, and the description and name text.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Of the twelve arguments, five are stored besides the root. clAd, cvIcon, ivAdBg, ivTag,
   * rbRating, tvScore and the second NativeAdView must exist for bind to succeed, but are then
   * dropped.
   */
  public NativeAdSmallBinding(@NonNull NativeAdView rootView, @NonNull Button btDownload,
      @NonNull ConstraintLayout clAd, @NonNull CardView cvIcon, @NonNull ImageView ivAdBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTag, @NonNull NativeAdView nativeAdLayout,
      @NonNull AppCompatRatingBar rbRating, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that the error path after a break can name the
    // missing view.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below. A successful pass
    // always leaves through the return.
    missingId: {
      id = R.id.bt_download;
      Button btDownload = (Button) rootView.findViewById(id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = (ConstraintLayout) rootView.findViewById(id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = (CardView) rootView.findViewById(id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_ad_bg;
      ImageView ivAdBg = (ImageView) rootView.findViewById(id);
      if (ivAdBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a NativeAdView throws
      // ClassCastException here.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      id = R.id.rb_rating;
      AppCompatRatingBar rbRating = (AppCompatRatingBar) rootView.findViewById(id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // nativeAdLayout is passed as both the root and the layout argument, since both are
      // rootView.
      return new NativeAdSmallBinding(nativeAdLayout, btDownload, clAd, cvIcon, ivAdBg,
          ivIcon, ivTag, nativeAdLayout, rbRating, tvDescription, tvName, tvScore);
    }
    // Example: if the layout has tv_name but no tv_score, the last lookup fails while id still
    // equals R.id.tv_score. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
