/*
 * Row holder that forwards a tap anywhere on the row to the owning adapter's itemClickListener, if
 * one is set. getView finds a child by id with findViewById on the first call and serves later
 * calls from the SparseArray cache.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
  public View rootView;
  public HolderAdapter adapter;

  public SparseArray<View> views = new SparseArray<>();

  public interface HolderAdapter {
  }

  public AbsBaseRecyclerViewHolder(View itemView) {
    super(itemView);
    rootView = itemView;
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read at click time rather than at bind time, so it follows moves since
        // binding and can be RecyclerView.NO_POSITION while layout is pending.
        int position = AbsBaseRecyclerViewHolder.this.getAdapterPosition();
        if (null != adapter && ((AbsBaseRecyclerViewAdapter) adapter).itemClickListener != null) {
          ((AbsBaseRecyclerViewAdapter) adapter).itemClickListener.onItemClick(position);
        }
      }
    });
  }

  public View getView(int id) {
    View view = views.get(id);
    if (null == view) {
      view = rootView.findViewById(id);
      views.put(id, view);
    }
    return view;
  }
}
