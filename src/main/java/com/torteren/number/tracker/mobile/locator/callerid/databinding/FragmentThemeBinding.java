/*
 * Holds the root ConstraintLayout and one RecyclerView supplied by the caller; the constructor
 * stores its rvMain argument under the field name recyclerView.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.recyclerView = rvMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
