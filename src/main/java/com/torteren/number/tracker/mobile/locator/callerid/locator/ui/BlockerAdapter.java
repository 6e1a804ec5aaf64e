/*
 * Shows the blocked numbers held in BlockerBean entries. Each bind hides date and time, shows the
 * name or else the number as title and the number as detail, loads the contact image from the
 * bean's uri or shows the default head icon, and sets a new BlockerItemClickListener built from
 * this adapter, the entity and the holder. BlockerViewHolder is static so BlockLogAdapter can
 * create it too.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.BlockerItemClickListener;
import com.bumptech.glide.Glide;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.BlockerBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemBlockerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

import java.util.List;

public class BlockerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BlockerBean> blockers;
    /**
     * Row-click callback passed in by the owner of the list.
     */
    public ItemClickListener<BlockerEntity> entityListener;

    public BlockerAdapter(ItemClickListener<BlockerEntity> entityListener) {
        this.entityListener = entityListener;
    }

    @NonNull
    public BlockerViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new BlockerViewHolder(ItemBlockerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlockerViewHolder blockerViewHolder = (BlockerViewHolder) holder;
        BlockerEntity blockerEntity = blockers.get(position).blockerEntity;
        // Hidden on every bind; this list shows no date or time.
        blockerViewHolder.binding.tvDate.setVisibility(View.GONE);
        blockerViewHolder.binding.tvTime.setVisibility(View.GONE);
        // A new listener on each bind, so a recycled holder always carries the entity it now
        // shows.
        blockerViewHolder.itemView.setOnClickListener(
                new BlockerItemClickListener(this, blockerEntity, blockerViewHolder));
        if (!TextUtils.isEmpty(blockerEntity.name)) {
            blockerViewHolder.binding.tvTitle.setText(blockerEntity.name);
        } else {
            blockerViewHolder.binding.tvTitle.setText(blockerEntity.phoneNumber);
        }
        blockerViewHolder.binding.tvDetail.setText(blockerEntity.phoneNumber);
        // With a uri the head icon is the placeholder while Glide loads.
        if (blockers.get(position).uri != null) {
            Glide.with(blockerViewHolder.itemView)
                    .load(blockers.get(position).uri)
                    .placeholder(R.mipmap.ic_blocker_head)
                    .into(blockerViewHolder.binding.ivItem);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // image cannot land on it after the icon is set.
            Glide.with(blockerViewHolder.itemView).clear(blockerViewHolder.binding.ivItem);
            blockerViewHolder.binding.ivItem.setImageResource(R.mipmap.ic_blocker_head);
        }
    }

    @Override
    public int getItemCount() {
        return blockers == null ? 0 : blockers.size();
    }

    /**
     * Wraps an ItemBlockerBinding; the binding's root view becomes itemView.
     */
    public static class BlockerViewHolder extends RecyclerView.ViewHolder {
        public ItemBlockerBinding binding;

        public BlockerViewHolder(@NonNull ItemBlockerBinding itemView) {
            super(itemView.rootView);
            this.binding = itemView;
        }
    }
}
