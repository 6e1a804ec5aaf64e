/*
 * Inflates a tab item with no parent and keeps its root ConstraintLayout and the single TextView
 * tv, throwing a NullPointerException that names R.id.tv if that view is missing.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ItemPickTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  public ItemPickTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params here; whichever parent it is later added
    // to supplies them.
    View root = inflater.inflate(R.layout.item_pick_tab, null, false);

    int id;
    missingId: {
      TextView tv = root.findViewById(R.id.tv);
      if (tv == null) {
        // id is only assigned once the lookup has failed, so the error path below always names
        // R.id.tv.
        id = R.id.tv;
        break missingId;
      }

      return new ItemPickTabBinding((ConstraintLayout) root, tv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
