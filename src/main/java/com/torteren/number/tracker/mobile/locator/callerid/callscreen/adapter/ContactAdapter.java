/*
 * Lists contacts for selection, each row showing an avatar, a name, a phone number and a radio
 * icon driven by the bean's isSelect flag. Rows are rebuilt from the public contacts list on every
 * bind, so callers fill or replace that list and then notify the adapter. Row clicks go to a
 * ContactSelectClickListener built from this adapter, the bean and the holder.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ContactSelectClickListener;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactSelectBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemSelectContactBinding;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list rather than null; getItemCount still treats null as 0 rows.
     */
    public List<ContactSelectBean> contacts;
    /**
     * Stored for use elsewhere; the row click listener created in onBindViewHolder is given this
     * adapter, not this field directly.
     */
    public ItemClickListener clickListener;

    public ContactAdapter(ItemClickListener itemClickListener) {
        ArrayList arrayList = new ArrayList();
        this.contacts = arrayList;
        this.clickListener = itemClickListener;
    }

    @NonNull
    public ContactViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_contact, viewGroup, false);
        int missingId = R.id.cl;
        ConstraintLayout cl = (ConstraintLayout) itemView.findViewById(R.id.cl);
        if (cl != null) {
            missingId = R.id.iv_head;
            ImageView ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            if (ivHead != null) {
                missingId = R.id.iv_radio;
                ImageView ivRadio = (ImageView) itemView.findViewById(R.id.iv_radio);
                if (ivRadio != null) {
                    missingId = R.id.tv_details;
                    TextView tvDetails = (TextView) itemView.findViewById(R.id.tv_details);
                    if (tvDetails != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            return new ContactViewHolder(new ItemSelectContactBinding((ConstraintLayout) itemView, cl, ivHead,
                                    ivRadio, tvDetails, tvTitle));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ContactSelectBean> list = this.contacts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        ContactSelectBean contactSelectBean = this.contacts.get(position);
        // Copies isSelect into the radio view's selected state, so what the view shows follows its
        // own state drawable.
        contactViewHolder.binding.ivRadio.setSelected(contactSelectBean.isSelect);
        // A null uri clears any earlier request and shows the default head icon. Otherwise the placeholder and the error
        // image are both the default head icon, and the result is cropped to a circle.
        if (contactSelectBean.uri != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(contactViewHolder.itemView).load(contactSelectBean.uri).placeholder(R.mipmap.ic_blocker_head)).error(R.mipmap.ic_blocker_head)).circleCrop()).into(contactViewHolder.binding.ivHead);
        } else {
            // Clearing cancels any Glide load still pending from the bean this recycled holder
            // showed before. Without it, that load could finish later and overwrite the default
            // icon.
            Glide.with(contactViewHolder.itemView).clear(contactViewHolder.binding.ivHead);
            contactViewHolder.binding.ivHead.setImageResource(R.mipmap.ic_blocker_head);
        }
        contactViewHolder.binding.tvTitle.setText(contactSelectBean.name);
        contactViewHolder.binding.tvDetails.setText(contactSelectBean.phoneNumber);
        // A new listener is made on every bind so it refers to this row's current bean and holder.
        contactViewHolder.itemView.setOnClickListener(new ContactSelectClickListener(this, contactSelectBean, contactViewHolder));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is one row layout, so viewType is ignored.
        return createViewHolder(viewGroup);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public ItemSelectContactBinding binding;

        public ContactViewHolder(@NonNull ItemSelectContactBinding itemSelectContactBinding) {
            // The root view comes from the binding's rootView field.
            super(itemSelectContactBinding.rootView);
            this.binding = itemSelectContactBinding;
        }
    }
}
