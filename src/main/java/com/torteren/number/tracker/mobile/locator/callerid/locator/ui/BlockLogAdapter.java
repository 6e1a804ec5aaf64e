/*
 * Shows blocked-call log entries, reusing BlockerAdapter's view holder and item layout. Each row
 * shows date, time, the saved name or else the phone number, the location, and an image loaded
 * through Glide from the entry's uri, with a default head icon if that load fails. logs is set
 * directly by the owner; until then the list has no rows.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.BlockLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemBlockerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;

import java.util.List;

public class BlockLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null counts as empty; the owner must notify the adapter after replacing it.
     */
    public List<BlockLogBean> logs;

    @NonNull
    public BlockerAdapter.BlockerViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new BlockerAdapter.BlockerViewHolder(ItemBlockerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlockerAdapter.BlockerViewHolder blockerViewHolder =
                (BlockerAdapter.BlockerViewHolder) holder;
        BlockLogEntity blockLogEntity = logs.get(position).blockerEntity;
        blockerViewHolder.binding.tvDate.setText(blockLogEntity.date);
        blockerViewHolder.binding.tvTime.setText(blockLogEntity.time);
        // TextUtils.isEmpty covers both null and "", so a missing or blank name falls back to the
        // number.
        if (!TextUtils.isEmpty(blockLogEntity.name)) {
            blockerViewHolder.binding.tvTitle.setText(blockLogEntity.name);
        } else {
            blockerViewHolder.binding.tvTitle.setText(blockLogEntity.phoneNumber);
        }
        blockerViewHolder.binding.tvDetail.setText(blockLogEntity.location);
        // Unlike BlockerAdapter there is no null check or placeholder here; the head icon is set
        // only as the error drawable.
        Glide.with(blockerViewHolder.itemView)
                .load(logs.get(position).uri)
                .error(R.mipmap.ic_blocker_head)
                .into(blockerViewHolder.binding.ivItem);
    }

    @Override
    public int getItemCount() {
        return logs == null ? 0 : logs.size();
    }
}
