/*
 * Binding whose only state is a public, non-final rootView with no constructor to set it, so
 * getRoot returns whatever a caller assigned, or null.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSimSelectBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
