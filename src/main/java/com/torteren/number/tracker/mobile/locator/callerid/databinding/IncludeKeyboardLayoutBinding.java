package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the keyboard layout held by FragmentDialpadBinding.keyboard. Every constructor argument
 * is stored, so each view of this layout is reachable from a field.
 */
public final class IncludeKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * line is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final AppCompatImageView keybordHide;

  @NonNull
  public final RecyclerView keyboardData;

  /**
   * rootView and constraintLayout are both ConstraintLayout, and ivBack and ivDial are both
   * ImageView, so swapped arguments compile and bind the wrong view.
   */
  public IncludeKeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View line, @NonNull EditText et,
      @NonNull ImageView ivBack, @NonNull ImageView ivDial,
      @NonNull AppCompatImageView keybordHide, @NonNull RecyclerView keyboardData) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.line = line;
    this.et = et;
    this.ivBack = ivBack;
    this.ivDial = ivDial;
    this.keybordHide = keybordHide;
    this.keyboardData = keyboardData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
