/*
 * Inflates one blocker list row and requires every child view: inflate looks up six ids in turn
 * and, at the first one missing, throws a NullPointerException naming it. On success the
 * constructor keeps the root, the image and four text views; clItemBlocker is checked but not
 * stored.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ItemBlockerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBlocker, @NonNull ImageView ivItem,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the row is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so when a lookup fails and control breaks out of the block it
    // still holds the id of the view that was missing.
    int id;
    // Each break skips the remaining lookups and the return, landing on the error path after the
    // block.
    missingId: {
      id = R.id.cl;
      ConstraintLayout clItemBlocker = root.findViewById(id);
      if (clItemBlocker == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivItem = root.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = root.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetail = root.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = root.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = root.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBlockerBinding((ConstraintLayout) root, clItemBlocker, ivItem, tvDate,
          tvDetail, tvTime, tvTitle);
    }
    // Example: if tv_date is absent, id still holds R.id.tv_date, getResourceName returns its full
    // name in package:type/entry form, and the message is "Missing required view with ID: "
    // followed by that name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
