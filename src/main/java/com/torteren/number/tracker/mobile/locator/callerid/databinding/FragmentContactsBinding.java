package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torteren.number.tracker.mobile.locator.callerid.view.FloatingImageView;

/**
 * iconContacts is typed as the project's FloatingImageView, not ImageView, so code using this
 * field depends on that class.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactHeader;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final FloatingImageView iconContacts;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final RecyclerView rvAllContacts;

  public FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactHeader, @NonNull ConstraintLayout clSearchContainer,
      @NonNull ConstraintLayout contactsParent, @NonNull EditText edittext,
      @NonNull FloatingImageView iconContacts, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivHeaderBack, @NonNull ImageView ivSearchBack,
      @NonNull ImageView ivSearchClear, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView rvAllContacts, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContactHeader = clContactHeader;
    this.clSearchContainer = clSearchContainer;
    this.edittext = edittext;
    this.iconContacts = iconContacts;
    this.ivEmpty = ivEmpty;
    this.ivHeaderBack = ivHeaderBack;
    this.rvAllContacts = rvAllContacts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
