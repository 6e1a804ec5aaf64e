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
  public final TextView btnNeverShow;

  @NonNull
  public final TextView btnNo;

  /**
   * btnNeverShow and btnNo are both TextView and positional, so swapping them at a call site
   * compiles and silently swaps which field each button lands in.
   */
  public DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNeverShow,
      @NonNull TextView btnNo, @NonNull Guideline guideline2, @NonNull ImageView imageView7,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnNeverShow = btnNeverShow;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
