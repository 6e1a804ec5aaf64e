/*
 * Inflates the contacts layout and exposes its root plus seven child views: the empty and loading
 * panels, search field, clear button, add button, background image and list. inflate inflates
 * detached, optionally adds the root to the parent, then resolves fourteen ids with findViewById
 * and passes them all to the constructor, which keeps only some.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * ivAddContacts is typed as the project's FloatingImageView, not ImageView, so code using this
 * field depends on that class.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final FloatingImageView ivAddContacts;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * clSearch, ivEmpty, ivSearch, loadingView, tvEmpty and tvLoading are not stored; their lookups
   * in inflate still run, but the results are discarded here.
   */
  public FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearchContacts,
      @NonNull FloatingImageView ivAddContacts, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearch, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clLoading = clLoading;
    this.etSearchContacts = etSearchContacts;
    this.ivAddContacts = ivAddContacts;
    this.ivBackground = ivBackground;
    this.ivClearSearch = ivClearSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false still lets a non-null parent supply layout params for the root, while the
    // add itself happens below only when asked and a parent exists; with a null parent the view is
    // returned unattached.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each findViewById result is cast to the matching constructor parameter type, so a view of
    // another type under one of these ids throws ClassCastException, and the root must be a
    // ConstraintLayout; an id absent from the layout yields null, which goes into the constructor
    // as is.
    return new FragmentContactsBinding((ConstraintLayout) root, root.findViewById(R.id.cl_empty),
        root.findViewById(R.id.cl_loading), root.findViewById(R.id.cl_search), root.findViewById(R.id.et_search_contacts),
        root.findViewById(R.id.iv_add_contacts), root.findViewById(R.id.iv_background), root.findViewById(R.id.iv_clear_search),
        root.findViewById(R.id.iv_empty), root.findViewById(R.id.iv_search), root.findViewById(R.id.loading_view),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.tv_empty), root.findViewById(R.id.tv_loading));
  }
}
