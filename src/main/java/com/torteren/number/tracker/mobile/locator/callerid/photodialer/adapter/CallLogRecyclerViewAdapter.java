/*
 * Binds call-log entries to list rows. Each row shows the caller's name or an unknown label, with
 * missed calls in a different name color. It also shows the display time, an icon picked from the
 * call type, and the number with the first match of keyword highlighted. keyword is read on every
 * bind; when it is null or empty the number is shown as plain text. Rows whose viewType is 1 hide
 * both the time and the call-state icon.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.provider.CallLog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;

public class CallLogRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    /**
     * Text to highlight inside phone numbers. It is read only during binding, so a change shows
     * only on rows bound after it.
     */
    public String keyword;

    public CallLogRecyclerViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    public AbsBaseRecyclerViewHolder buildHolder(@NonNull ViewGroup parent) {
        return createItemViewHolder(parent, R.layout.item_call_log_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;
        CallLogBean callLogBean = (CallLogBean) getData(position);
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        if (callLogBean == null) {
            return;
        }
        ImageView ivCall = (ImageView) viewHolder.getView(R.id.iv_call);
        ImageView ivCallState = (ImageView) viewHolder.getView(R.id.iv_call_state);
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvPhoneNumber = (TextView) viewHolder.getView(R.id.tv_phone_number);
        TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
        // viewType 1 hides the time and the state icon. Both are made visible again in the other
        // branch because rows are recycled.
        if (callLogBean.getViewType() == 1) {
            tvTime.setVisibility(View.GONE);
            ivCallState.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            ivCallState.setVisibility(View.VISIBLE);
        }
        String name = callLogBean.getName();
        if (TextUtils.isEmpty(name)) {
            // An empty or null name shows the unknown string resource.
            tvName.setText(R.string.unknown);
        } else {
            tvName.setText(name);
        }
        // Missed calls color the name #FF4A22 and all other calls white. The color is set in both
        // branches so a recycled row never keeps the missed-call color.
        boolean isMissed = CallLog.Calls.MISSED_TYPE == callLogBean.getType();
        if (isMissed) {
            tvName.setTextColor(Color.parseColor("#FF4A22"));
        } else {
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        }
        tvTime.setText(callLogBean.getDisplayTime());
        int type = callLogBean.getType();
        // Incoming, outgoing and missed calls each map to their own icon. Any other type value,
        // including rejected or blocked, falls through to the reject icon.
        ivCallState.setImageResource(CallLog.Calls.INCOMING_TYPE == type ? R.mipmap.icon_dialpad_incoming :
                CallLog.Calls.OUTGOING_TYPE == type ? R.mipmap.icon_dialpad_call_back :
                        CallLog.Calls.MISSED_TYPE == type ? R.mipmap.icon_dialpad_missed : R.mipmap.icon_dialpad_reject);
        String number = callLogBean.getPhoneNumber();
        if (TextUtils.isEmpty(number)) {
            tvPhoneNumber.setText(R.string.unknown);
        } else if (TextUtils.isEmpty(keyword)) {
            tvPhoneNumber.setText(number);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(number);
            // The match ignores case and only the first occurrence is highlighted. Example: number
            // 5551234 with keyword 123 gives start 3 and a span over characters 3 to 5.
            int start = number.toLowerCase().indexOf(keyword.toLowerCase());
            // With no match the number is still set, as a spannable without styling.
            if (start != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#04FFA5"));
                spannable.setSpan(colorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPhoneNumber.setText(spannable);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildHolder(parent);
    }

}
