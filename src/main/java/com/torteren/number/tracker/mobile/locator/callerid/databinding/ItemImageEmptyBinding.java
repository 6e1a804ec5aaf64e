/*
 * Inflates the empty-state item and keeps only its root ConstraintLayout.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ItemImageEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemImageEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull Group emptyNotify, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemImageEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated detached; the view is added to parent only when attach is true and parent is
        // not null.
        View v = inflater.inflate(R.layout.item_image_empty, parent, false);
        if (attach && parent != null) {
            parent.addView(v);
        }
        // gl, group, iv_empty and tv_empty are each looked up and cast to the constructor's
        // parameter types, so a view of the wrong type throws ClassCastException, yet none is
        // stored. The root must be a ConstraintLayout.
        return new ItemImageEmptyBinding((ConstraintLayout) v, v.findViewById(R.id.gl), v.findViewById(R.id.group), v.findViewById(R.id.iv_empty), v.findViewById(R.id.tv_empty));
    }
}
