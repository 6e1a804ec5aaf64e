/*
 * Shows folders as rows, each with a Glide-loaded cover, a name and a file count. Taps go to a
 * FolderClickListener built per bind from this adapter, the folder and its holder. The folders
 * list is a public field set from outside; null counts as empty.
 */
package com.torteren.number.tracker.mobile.locator.callerid.pickfile;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.FolderClickListener;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.FolderBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemFolderBinding;

import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored here for click handling; this class does not call it itself.
     */
    public ItemClickListener<FolderBean> listener;
    /**
     * Null gives zero rows.
     */
    public List<FolderBean> folders;

    public FolderListAdapter(ItemClickListener<FolderBean> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public FolderViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_folder, parent, false);
        // id always holds the last id looked up, so the exception names the first view found
        // missing; if cv is absent, the message names R.id.cv.
        int id = R.id.cl;
        ConstraintLayout rootLayout = itemView.findViewById(id);
        if (rootLayout != null) {
            id = R.id.cv;
            CardView coverCard = (CardView) itemView.findViewById(id);
            if (coverCard != null) {
                id = R.id.iv;
                ImageView imageView = (ImageView) itemView.findViewById(id);
                if (imageView != null) {
                    id = R.id.tv_amount;
                    TextView amountText = (TextView) itemView.findViewById(id);
                    if (amountText != null) {
                        id = R.id.tv_folder;
                        TextView folderText = (TextView) itemView.findViewById(id);
                        FolderViewHolder folderViewHolder;
                        if (folderText != null) {
                            // The root of item_folder must itself be a ConstraintLayout for this
                            // cast to succeed.
                            ConstraintLayout rootView = (ConstraintLayout) itemView;
                            ItemFolderBinding binding = new ItemFolderBinding(rootView, rootLayout, coverCard, imageView, amountText, folderText);
                            folderViewHolder = new FolderViewHolder(binding);
                            return folderViewHolder;
                        }
                    }
                }
            }
        }

        String missingId = itemView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // The position must lie within folders; getItemCount keeps RecyclerView inside that range.
        FolderBean folder = folders.get(position);
        Glide.with(viewHolder.binding.iv)
                   .load(folder.coverUri)
                   .into(viewHolder.binding.iv);
        viewHolder.binding.tvFolder.setText(folder.folderName);
        viewHolder.binding.tvAmount.setText(String.valueOf(folder.fileNumber));
        // A new listener is attached on every bind, so a recycled row always points at the folder
        // it currently shows.
        viewHolder.itemView.setOnClickListener(new FolderClickListener(this, folder, viewHolder));
    }


    /**
     * Holds the row's binding so bind can reach its views without looking them up again.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {

        public ItemFolderBinding binding;

        public FolderViewHolder(@NonNull ItemFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
