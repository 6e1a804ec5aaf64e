/*
 * Holds the root ConstraintLayout of the blocker screen, the Group emptyBlocker and the
 * RecyclerView rvBlocker, all handed in by a caller; nothing here inflates or looks up views.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBlockerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group emptyBlocker;

  @NonNull
  public final RecyclerView rvBlocker;

  /**
   * centerGuide, ivEmpty and tvEmpty are accepted but not stored, so they cannot be reached
   * through this object later and must be looked up from rootView.
   */
  public FragmentBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull Group emptyBlocker, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvBlocker, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyBlocker = emptyBlocker;
    this.rvBlocker = rvBlocker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
