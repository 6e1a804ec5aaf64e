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
 * banner comes from the com.youth.banner library. toto3 is the one TextView held and btnInstall
 * the one Button.
 */
public final class ItemPopularAppBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView toto3;

  /**
   * Several adjacent arguments are ImageView (ivAdsIcon, ivStar, top, toto), so swapping them at a
   * call site compiles and binds the wrong view.
   */
  public ItemPopularAppBigBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnInstall, @NonNull CardView cvSquareAds, @NonNull ImageView ivAdsIcon,
      @NonNull ImageView ivStar, @NonNull ImageView top, @NonNull ImageView toto,
      @NonNull AppCompatRatingBar toto2, @NonNull TextView toto3) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnInstall = btnInstall;
    this.top = top;
    this.toto3 = toto3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
