package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root is the RecyclerView itself, so getRoot and the list are the same object.
 */
public final class ItemPickViewPagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemPickViewPagerBinding(@NonNull RecyclerView view) {
    this.rootView = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
