/*
 * Binds an already-inflated keyboard section: bind takes its root, casts it to ConstraintLayout
 * and finds the drag handle, divider, input field, call, delete and exit buttons and the key list
 * inside it. FragmentDialpadBinding calls bind to build its nested clKeyboard, so these lookups
 * search only within that section.
 */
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

public final class IncludeKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDrag;

  /**
   * divider is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivDeleteInput;

  @NonNull
  public final AppCompatImageView ivExitKeyboard;

  /**
   * Looked up only under this section's root, so this is the key grid even when another view with
   * the same id exists elsewhere on the screen.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView and clDrag are both ConstraintLayout, and ivCallPhone and ivDeleteInput are both
   * ImageView, so swapped arguments compile and bind the wrong view.
   */
  public IncludeKeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDrag, @NonNull View divider, @NonNull EditText etInput,
      @NonNull ImageView ivCallPhone, @NonNull ImageView ivDeleteInput,
      @NonNull AppCompatImageView ivExitKeyboard, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clDrag = clDrag;
    this.divider = divider;
    this.etInput = etInput;
    this.ivCallPhone = ivCallPhone;
    this.ivDeleteInput = ivDeleteInput;
    this.ivExitKeyboard = ivExitKeyboard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here; root must already contain all seven child ids. A missing id passes
   * null to the constructor, and a view of a different type under an id throws ClassCastException
   * at the implicit cast.
   */
  @NonNull
  public static IncludeKeyboardLayoutBinding bind(@NonNull View root) {
    return new IncludeKeyboardLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.cl_drag),
        root.findViewById(R.id.divider), root.findViewById(R.id.et_input), root.findViewById(R.id.iv_call_phone),
        root.findViewById(R.id.iv_delete_input), root.findViewById(R.id.iv_exit_keyboard),
        root.findViewById(R.id.recyclerView));
  }
}
