/*
 * Holds the root ConstraintLayout of the block-log screen, the Group emptyBlockLog and the
 * RecyclerView rvBlock, all handed in by a caller; nothing here inflates or looks up views.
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

public final class FragmentBlockLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group emptyBlockLog;

  @NonNull
  public final RecyclerView rvBlock;

  /**
   * centerGuide, ivEmpty and tvEmpty are accepted but not stored, so they cannot be reached
   * through this object later and must be looked up from rootView.
   */
  public FragmentBlockLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull Group emptyBlockLog, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvBlock, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyBlockLog = emptyBlockLog;
    this.rvBlock = rvBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
