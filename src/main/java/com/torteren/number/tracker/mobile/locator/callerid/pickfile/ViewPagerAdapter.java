/*
 * Serves ViewPager2 pages, each hosting either a 3-column grid bound to the shared video or image
 * MediaPreviewAdapter, or an empty-state layout. A pageCount of 1 means a single image page; 2
 * means videos at position 0 and images at position 1. The videoEmpty and imageEmpty flags only
 * act when a page is created, so they must be set before the adapter is attached to the pager.
 */
package com.torteren.number.tracker.mobile.locator.callerid.pickfile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemImageEmptyBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemPickViewPagerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemVideoEmptyBinding;
import com.AppUtils;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.BindingViewHolder> {
    public MediaPreviewAdapter videoAdapter;
    public MediaPreviewAdapter imageAdapter;
    public boolean videoEmpty = false;
    public boolean imageEmpty = false;
    public int pageCount;
    /**
     * 1.4% of the screen width, truncated; for example, 1080 gives 15.12, which becomes 15.
     */
    public int gridSpacing = Float.valueOf(AppUtils.getScreenWidth() * 0.014f).intValue();

    public ViewPagerAdapter(MediaPreviewAdapter videoAdapter, MediaPreviewAdapter imageAdapter,
                            int pageCount) {
        this.videoAdapter = videoAdapter;
        this.imageAdapter = imageAdapter;
        this.pageCount = pageCount;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops holders from being reused between pages, and
        // lets onCreateViewHolder choose a layout per page.
        return position;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder holder;
        // The video placeholder is used only in two-page mode and only for page 0.
        if (videoEmpty && viewType == 0 && getItemCount() == 2) {
            ItemVideoEmptyBinding binding = ItemVideoEmptyBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BindingViewHolder(binding);
        } else if (imageEmpty && (viewType == 1 || getItemCount() == 1)) {
            ItemImageEmptyBinding binding = ItemImageEmptyBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BindingViewHolder(binding);
        } else {
            ItemPickViewPagerBinding binding = ItemPickViewPagerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BindingViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ViewBinding binding = holder.binding;
        // Placeholder pages have no grid, so they are left unbound.
        if (binding instanceof ItemPickViewPagerBinding) {
            ItemPickViewPagerBinding vpListBinding = (ItemPickViewPagerBinding) binding;
            RecyclerView rv = vpListBinding.getRoot();
            // A holder can be bound again, so existing decorations are removed first to keep the
            // spacing from stacking.
            while (rv.getItemDecorationCount() > 0) {
                rv.removeItemDecorationAt(0);
            }
            // A single page always shows images.
            if (pageCount == 1) {
                rv.setAdapter(imageAdapter);
                GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
                rv.setLayoutManager(layoutManager);
                rv.addItemDecoration(new RecycleGridDivider(gridSpacing));
            } else if (position == 0) {
                rv.setAdapter(videoAdapter);
                GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
                rv.setLayoutManager(layoutManager);
                rv.addItemDecoration(new RecycleGridDivider(gridSpacing));
            } else {
                rv.setAdapter(imageAdapter);
                GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
                rv.setLayoutManager(layoutManager);
                rv.addItemDecoration(new RecycleGridDivider(gridSpacing));
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can tell from its type which layout was inflated.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
