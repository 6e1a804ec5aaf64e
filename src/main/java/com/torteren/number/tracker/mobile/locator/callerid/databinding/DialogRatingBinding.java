package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the dialog root and its two buttons. getRoot returns the same ConstraintLayout passed to
 * the constructor, so the dialog content and this binding share one view tree.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btFiveStar;

  @NonNull
  public final TextView btNo;

  /**
   * btFiveStar and btNo are both TextView and positional, so swapping them at a call site
   * compiles and silently swaps which field each button lands in.
   */
  public DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btFiveStar,
      @NonNull TextView btNo, @NonNull Guideline glTop, @NonNull ImageView ivBg,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btFiveStar = btFiveStar;
    this.btNo = btNo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
