/*
 * Inflates the dialpad layout and exposes its panels, background, keyboard toggle, list and a
 * nested IncludeKeyboardLayoutBinding for the keyboard section. inflate inflates detached,
 * attaches on request, then builds the nested binding from the cl_keyboard view before passing it
 * with the other lookups to the constructor.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torteren.number.tracker.mobile.locator.callerid.view.FloatingImageView;

/**
 * clKeyboard is a nested binding for an included layout. Its EditText, buttons and key grid are
 * reached as clKeyboard.etInput, clKeyboard.ivDeleteInput and so on, not through fields of this class.
 */
public final class FragmentDialpadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddContact;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final IncludeKeyboardLayoutBinding clKeyboard;

  @NonNull
  public final ConstraintLayout clKeyboardRoot;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final FloatingImageView ivShowKeyboard;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ivAddContact, ivEmpty, loadingView, tvAddContact, tvEmpty and tvLoading are accepted but not
   * stored, so they can only be reached by looking them up again in the view tree.
   */
  public FragmentDialpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddContact, @NonNull ConstraintLayout clEmpty,
      @NonNull IncludeKeyboardLayoutBinding clKeyboard, @NonNull ConstraintLayout clKeyboardRoot,
      @NonNull ConstraintLayout clLoading, @NonNull AppCompatImageView ivAddContact,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivEmpty,
      @NonNull FloatingImageView ivShowKeyboard, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddContact, @NonNull TextView tvEmpty,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clAddContact = clAddContact;
    this.clEmpty = clEmpty;
    this.clKeyboard = clKeyboard;
    this.clKeyboardRoot = clKeyboardRoot;
    this.clLoading = clLoading;
    this.ivBackground = ivBackground;
    this.ivShowKeyboard = ivShowKeyboard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the root is
    // added afterwards only when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.fragment_dialpad, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cl_keyboard view must exist and be a ConstraintLayout, since bind casts it and searches
    // its children. The outer recyclerView lookup walks the whole tree, keyboard section included,
    // and findViewById returns the first match in its depth-first walk; the nested layout also
    // uses the recyclerView id, so which list lands in the outer field depends on view order.
    return new FragmentDialpadBinding((ConstraintLayout) root, root.findViewById(R.id.cl_add_contact),
        root.findViewById(R.id.cl_empty), IncludeKeyboardLayoutBinding.bind(root.findViewById(R.id.cl_keyboard)),
        root.findViewById(R.id.cl_keyboard_root), root.findViewById(R.id.cl_loading), root.findViewById(R.id.iv_add_contact),
        root.findViewById(R.id.iv_background), root.findViewById(R.id.iv_empty), root.findViewById(R.id.iv_show_keyboard),
        root.findViewById(R.id.loading_view), root.findViewById(R.id.recyclerView), root.findViewById(R.id.tv_add_contact),
        root.findViewById(R.id.tv_empty), root.findViewById(R.id.tv_loading));
  }
}
