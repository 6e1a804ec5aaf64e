/*
 * Inflates a layout whose root is itself a RecyclerView and wraps it; getRoot is declared to
 * return RecyclerView, so callers need no cast.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemPickViewPagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemPickViewPagerBinding(@NonNull RecyclerView view) {
    this.rootView = view;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemPickViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_pick_view_pager, parent, false);
        // Added only when attach is true and parent is not null; otherwise the view is returned
        // unattached.
        if (attach && parent != null) {
            parent.addView(v);
        }
        // The cast requires the layout root to be a RecyclerView; any other root type throws
        // ClassCastException.
        return new ItemPickViewPagerBinding((RecyclerView) v);
    }
}
