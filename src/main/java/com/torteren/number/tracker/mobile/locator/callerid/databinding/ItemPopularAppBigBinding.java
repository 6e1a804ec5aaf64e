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

import com.youth.banner.Banner;

/**
 * banner comes from the com.youth.banner library. tvName is the one TextView held and btInstall
 * the one Button.
 */
public final class ItemPopularAppBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btInstall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Several adjacent arguments are ImageView (ivAdBg, ivFg, ivIcon, ivTag), so swapping them at a
   * call site compiles and binds the wrong view.
   */
  public ItemPopularAppBigBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btInstall, @NonNull CardView cvIcon, @NonNull ImageView ivAdBg,
      @NonNull ImageView ivFg, @NonNull ImageView ivIcon, @NonNull ImageView ivTag,
      @NonNull AppCompatRatingBar rbRating, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.banner = banner;
    this.btInstall = btInstall;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
