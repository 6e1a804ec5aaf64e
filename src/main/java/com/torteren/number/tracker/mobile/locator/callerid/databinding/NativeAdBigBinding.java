/*
 * Binds the views of a native ad layout whose root is a NativeAdView. bind looks up each required
 * child by id in a fixed order and stops at the first one that is missing. It reports that id by
 * its resource name in a NullPointerException. Only when every lookup succeeds does it call the
 * constructor, which keeps the root and eleven of the children in final fields for callers to use.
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

public final class NativeAdBigBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btDownload;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final CardView cvFeature;

  @NonNull
  public final ImageView ivAdBg;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final AppCompatRatingBar rbRating;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * When built by bind(), rootView and nativeAdLayout are the same object. The icon card and tag
   * image have no field.
   */
  public NativeAdBigBinding(@NonNull NativeAdView rootView, @NonNull Button btDownload,
      @NonNull ConstraintLayout clAd, @NonNull CardView cvFeature, @NonNull CardView cvIcon,
      @NonNull ImageView ivAdBg, @NonNull ImageView ivFeature, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdLayout,
      @NonNull AppCompatRatingBar rbRating, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.clAd = clAd;
    this.cvFeature = cvFeature;
    this.ivAdBg = ivAdBg;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.rbRating = rbRating;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBigBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. After a break it therefore holds the id of the view
    // that failed, not of the last one that was found.
    int id;
    // This labeled block gives every failed lookup one shared exit. A break jumps past the return
    // to the error path below, so each check needs no throw of its own. The block can only be left
    // normally through the return, so the error path is reached only after a break.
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

      // The root itself must be the NativeAdView, so it is cast rather than looked up. If all
      // earlier lookups succeed but the root is of another type, this throws ClassCastException
      // instead of the missing-view exception.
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

      // Reached only when all thirteen child lookups returned non-null views.
      return new NativeAdBigBinding(nativeAdLayout, btDownload, clAd, cvFeature, cvIcon,
          ivAdBg, ivFeature, ivIcon, ivTag, mediaView, nativeAdLayout, rbRating, tvDescription,
          tvName, tvScore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // failed tv_score lookup is reported by a name ending in id/tv_score instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
