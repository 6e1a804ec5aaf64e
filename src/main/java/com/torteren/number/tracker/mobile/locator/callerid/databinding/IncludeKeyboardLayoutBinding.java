package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the keyboard layout held by FragmentDialpadBinding.keyboard. Every constructor argument
 * is stored, so each view of this layout is reachable from a field.
 */
public final class IncludeKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDrag;

  /**
   * line is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivDeleteInput;

  @NonNull
  public final AppCompatImageView ivExitKeyboard;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView and constraintLayout are both ConstraintLayout, and ivBack and ivDial are both
   * ImageView, so swapped arguments compile and bind the wrong view.
   */
  public IncludeKeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View line, @NonNull EditText et,
      @NonNull ImageView ivBack, @NonNull ImageView ivDial,
      @NonNull AppCompatImageView keybordHide, @NonNull RecyclerView keyboardData) {
    this.rootView = rootView;
    this.clDrag = constraintLayout;
    this.line = line;
    this.etInput = et;
    this.ivCallPhone = ivBack;
    this.ivDeleteInput = ivDial;
    this.ivExitKeyboard = keybordHide;
    this.recyclerView = keyboardData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeyboardLayoutBinding bind(@NonNull View root) {
    return new IncludeKeyboardLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.cl_drag),
        root.findViewById(R.id.divider), root.findViewById(R.id.et_input), root.findViewById(R.id.iv_call_phone),
        root.findViewById(R.id.iv_delete_input), root.findViewById(R.id.iv_exit_keyboard),
        root.findViewById(R.id.recyclerView));
  }
}
