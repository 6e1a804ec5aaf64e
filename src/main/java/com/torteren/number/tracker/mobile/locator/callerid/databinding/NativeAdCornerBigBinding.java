/*
 * Binds the views of a native ad layout rooted at a NativeAdView. bind checks thirteen child ids
 * in a fixed order and leaves its labeled block at the first lookup that returns null. It then
 * throws a NullPointerException naming that id. When every view exists it builds the binding,
 * whose constructor keeps the root plus the download button, feature and icon images, and the
 * description and name text.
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
import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class NativeAdCornerBigBinding implements ViewBinding {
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
   * Takes fifteen views but keeps only six. The layout, both cards, the background and tag images,
   * the media view, the second NativeAdView, the rating bar and the score text must exist for bind
   * to succeed, yet the binding does not hold them.
   */
  public NativeAdCornerBigBinding(@NonNull NativeAdView rootView, @NonNull Button btDownload,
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

  @NonNull
  public static NativeAdCornerBigBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still identifies the view that
    // failed.
    int id;
    // Every failed check breaks out of this block to the shared error path below. On success the
    // block ends in a return, so control never falls through to the throw.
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

      id = R.id.cv_feature;
      CardView cvFeature = (CardView) rootView.findViewById(id);
      if (cvFeature == null) {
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

      id = R.id.iv_feature;
      ImageView ivFeature = (ImageView) rootView.findViewById(id);
      if (ivFeature == null) {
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

      id = R.id.media_view;
      MediaView mediaView = (MediaView) rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      // bind expects rootView itself to be the NativeAdView, so it is cast rather than looked up.
      // Any other root type fails here with ClassCastException.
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

      // nativeAdLayout fills both the root parameter and the layout parameter, because both refer
      // to rootView.
      return new NativeAdCornerBigBinding(nativeAdLayout, btDownload, clAd, cvFeature,
          cvIcon, ivAdBg, ivFeature, ivIcon, ivTag, mediaView, nativeAdLayout, rbRating,
          tvDescription, tvName, tvScore);
    }
    // Reached only after a break. The id is converted to its resource name so the message names
    // the missing view; for example, when the icon card is absent the name ends in id/cv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
