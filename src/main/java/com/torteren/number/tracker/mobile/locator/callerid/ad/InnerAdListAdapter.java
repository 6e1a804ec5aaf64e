/*
 * Supplies a RecyclerView with rows built from the popular-app item binding. getItemCount reports
 * zero, so RecyclerView never asks this adapter to create or bind a row. When it does create one,
 * onCreateViewHolder hands off to inflateViewHolder, which wraps the inflated binding in a
 * PopularAppViewHolder.
 */
package com.torteren.number.tracker.mobile.locator.callerid.ad;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemPopularAppBinding;

public class InnerAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @NonNull
  public PopularAppViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
    // The third argument is false because RecyclerView attaches the item view to the parent
    // itself.
    return new PopularAppViewHolder(ItemPopularAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    PopularAppViewHolder holder = (PopularAppViewHolder) viewHolder;
    // The list is always empty, so no item is ever bound
    throw null;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return inflateViewHolder(parent);
  }

  @Override
  public int getItemCount() {
    return 0;
  }

  public static class PopularAppViewHolder extends RecyclerView.ViewHolder {
    public ItemPopularAppBinding binding;

    public PopularAppViewHolder(@NonNull ItemPopularAppBinding binding) {
      super(binding.getRoot());
      // Exposes the generated binding, so callers reach the item's views through its fields
      // instead of findViewById.
      this.binding = binding;
    }
  }
}
