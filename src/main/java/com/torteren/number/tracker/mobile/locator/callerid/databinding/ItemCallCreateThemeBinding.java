/*
 * Holds only the root ConstraintLayout of a create-theme item; views are supplied by a caller and
 * nothing here inflates.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCallCreateThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivCreate, tvCreate and textView8 are accepted but dropped, so callers must look them up from
   * rootView.
   */
  public ItemCallCreateThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreate, @NonNull TextView tvCreate, @NonNull TextView textView8) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
