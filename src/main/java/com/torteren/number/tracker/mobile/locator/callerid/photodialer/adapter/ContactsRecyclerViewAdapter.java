/*
 * Binds contacts to list rows. A contact with a positive id gets a circular photo loaded from its
 * URI. The name and number are shown with the first case-insensitive match of keyword highlighted.
 * The row position is stored as the tag of the edit icon. keyword is read on every bind; when it
 * is null or empty the text is plain. An empty name or number shows the literal Unknown, and an
 * empty name is also colored #FF4A22 instead of white.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactBean;
import com.bumptech.glide.Glide;

public class ContactsRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    /**
     * Search text to highlight in names and numbers. It is read during binding, so a change shows
     * only on rows bound afterwards.
     */
    public String keyword;

    public ContactsRecyclerViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    public AbsBaseRecyclerViewHolder buildHolder(@NonNull ViewGroup parent) {
        return createItemViewHolder(parent, R.layout.item_contacts_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;
        ContactBean contactBean = (ContactBean) getData(position);
        ImageView ivContactsEdit = (ImageView) viewHolder.getView(R.id.iv_contacts_edit);
        ImageView ivHeadPortrait = (ImageView) viewHolder.getView(R.id.iv_head_portrait);
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvPhoneNumber = (TextView) viewHolder.getView(R.id.tv_phone_number);
        // Only positive ids become a Contacts content URI. Any other id gets the default portrait
        // directly.
        if (contactBean.getContactId() > 0) {
            long contactId = contactBean.getContactId();
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
            Glide.with(viewHolder.itemView.getContext())
                    .load(uri)
                    .placeholder(R.mipmap.icon_dialpad_delfault_head_portrait)
                    .circleCrop()
                    .into(ivHeadPortrait);
        } else {
            // Clearing cancels any load still pending for this recycled view. An earlier contact's
            // photo therefore cannot land after the default portrait is set.
            Glide.with(viewHolder.itemView.getContext()).clear(ivHeadPortrait);
            ivHeadPortrait.setImageResource(R.mipmap.icon_dialpad_delfault_head_portrait);
        }
        String name = contactBean.getName();
        if (TextUtils.isEmpty(name)) {
            tvName.setText("Unknown");
            // The name color is set in every branch, so a recycled row cannot keep the color of an
            // earlier unnamed entry.
            tvName.setTextColor(Color.parseColor("#FF4A22"));
        } else if (TextUtils.isEmpty(keyword)) {
            tvName.setText(name);
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(name);
            // The match ignores case and only the first occurrence is highlighted. Example: the
            // name Anna Bell with keyword bel gives start 5 and a span over characters 5 to 7.
            int start = name.toLowerCase().indexOf(keyword.toLowerCase());
            if (start != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#04FFA5"));
                spannable.setSpan(colorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvName.setText(spannable);
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        }
        String number = contactBean.getPhoneNumber();
        if (TextUtils.isEmpty(number)) {
            // An empty number shows Unknown without a color change, unlike an empty name.
            tvPhoneNumber.setText("Unknown");
        } else if (TextUtils.isEmpty(keyword)) {
            tvPhoneNumber.setText(number);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(number);
            int start = number.toLowerCase().indexOf(keyword.toLowerCase());
            if (start != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#04FFA5"));
                spannable.setSpan(colorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPhoneNumber.setText(spannable);
        }
        // The tag holds the position at bind time; no listener is attached to the icon here. If
        // items move without a rebind, the stored position no longer matches the row's data.
        ivContactsEdit.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildHolder(parent);
    }

}
