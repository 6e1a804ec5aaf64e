/*
 * Generic adapter base that owns the data list, reports its size and swaps in new data through
 * setDatas. setDatas also shows or hides an optional empty view. createItemViewHolder inflates a
 * layout id into an AbsBaseRecyclerViewHolder and gives it a back-reference to this adapter. That
 * reference is how a tap on a row reaches itemClickListener.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseRecyclerViewAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements AbsBaseRecyclerViewHolder.HolderAdapter {

  public List<D> datas;

  /**
   * Set only by setDatas, while getItemCount reads datas directly, so the two can differ if datas
   * is changed in place.
   */
  public int dataCount;

  public Context context;

  public View emptyView;

  public OnItemClickListener itemClickListener;

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public AbsBaseRecyclerViewAdapter(Context context) {
    this.context = context;
    datas = new ArrayList<>();
  }

  public AbsBaseRecyclerViewHolder createItemViewHolder(@NonNull ViewGroup container, @LayoutRes int layoutId) {
    View itemView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
    AbsBaseRecyclerViewHolder holder = new AbsBaseRecyclerViewHolder(itemView);
    // Without this reference the holder's click handler finds no adapter and drops the tap.
    holder.adapter = this;
    return holder;
  }

  public D getData(int position) {
    // Out-of-range positions return null instead of throwing; for example, position 2 in a
    // two-item list (valid range 0..1) gives null.
    if (position < 0 || position > getItemCount() - 1) {
      return null;
    }
    return datas != null ? datas.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // The position itself serves as the item id.
    return position;
  }

  @Override
  public int getItemCount() {
    return datas == null ? 0 : datas.size();
  }

  public void setDatas(List<D> datas) {
    this.datas = datas;
    dataCount = datas == null ? 0 : datas.size();
    if (dataCount == 0 && emptyView != null) {
      emptyView.setVisibility(View.VISIBLE);
    } else if (null != emptyView) {
      emptyView.setVisibility(View.GONE);
    }
    notifyDataSetChanged();
  }

}
